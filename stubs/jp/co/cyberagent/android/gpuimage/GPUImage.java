// Stand-in for GPUImage's GPUImage class (not the real library): only its scale type, how the image
// is fitted to the view.
package jp.co.cyberagent.android.gpuimage;

public class GPUImage {

    public enum ScaleType {
        CENTER_INSIDE,
        CENTER_CROP
    }
}
