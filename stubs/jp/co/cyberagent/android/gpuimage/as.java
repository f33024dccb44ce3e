// Stand-in for GPUImage's rotation (not the real library).
package jp.co.cyberagent.android.gpuimage;

public enum as {
    NORMAL,
    ROTATION_90,
    ROTATION_270
}
