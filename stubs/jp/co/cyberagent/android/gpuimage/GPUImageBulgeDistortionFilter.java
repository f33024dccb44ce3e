// Stand-in for GPUImage's bulge distortion filter (not the real library): it keeps the values it is
// given, radius and scale, the centre (0..1 of the view on each axis) and the aspect ratio, and warps no pixels.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class GPUImageBulgeDistortionFilter extends GPUImageFilter {
    public final float radius;
    public final float scale;
    public final PointF center;
    public float aspectRatio = 1.0f;

    public GPUImageBulgeDistortionFilter(float radius, float scale, PointF center) {
        this.radius = radius;
        this.scale = scale;
        this.center = center;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
