// Stand-in for GPUImage's set-image task (not the real library): takes the image size and refits the
// geometry, uploading no texture.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

class ac implements Runnable {
    private final x renderer;
    private final Bitmap bitmap;
    private final boolean recycle;

    ac(x renderer, Bitmap bitmap, boolean recycle) {
        this.renderer = renderer;
        this.bitmap = bitmap;
        this.recycle = recycle;
    }

    @Override
    public void run() {
        renderer.p = bitmap.getWidth();
        renderer.o = bitmap.getHeight();
        renderer.g();
        if (recycle) {
            bitmap.recycle();
        }
    }
}
