// Stand-in for GPUImage's scale type (not the real library): how the image is fitted to the view.
package jp.co.cyberagent.android.gpuimage;

public enum k {
    CENTER_INSIDE,
    CENTER_CROP
}
