// Stand-in for GPUImage's rotation (not the real library).
package jp.co.cyberagent.android.gpuimage;

/**
 * There is no ROTATION_180 here, unlike GPUImage's enum.
 */
public enum Rotation {
    NORMAL,
    ROTATION_90,
    ROTATION_270
}
