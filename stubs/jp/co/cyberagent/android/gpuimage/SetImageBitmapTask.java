// Stand-in for GPUImage's set-image task (not the real library): takes the image size and refits the
// geometry, uploading no texture.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

class SetImageBitmapTask implements Runnable {
    private final GPUImageRenderer renderer;
    private final Bitmap bitmap;
    private final boolean recycle;

    SetImageBitmapTask(GPUImageRenderer renderer, Bitmap bitmap, boolean recycle) {
        this.renderer = renderer;
        this.bitmap = bitmap;
        this.recycle = recycle;
    }

    @Override
    public void run() {
        // An odd width gets no one-pixel padding here, unlike GPUImage.
        renderer.imageWidth = bitmap.getWidth();
        renderer.imageHeight = bitmap.getHeight();
        renderer.adjustImageScaling();
        if (recycle) {
            bitmap.recycle();
        }
    }
}
