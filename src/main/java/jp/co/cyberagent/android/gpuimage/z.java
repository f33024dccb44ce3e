package jp.co.cyberagent.android.gpuimage;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;

import java.io.IOException;

class z implements Runnable {
    final x a;
    private final Camera b;

    z(final x renderer, final Camera camera) {
        this.a = renderer;
        this.b = camera;
    }

    /**
     * Runs on the GL thread so the texture name belongs to the renderer's context.
     */
    @Override
    public void run() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        // A camera set up again releases the SurfaceTexture of the one before.
        if (a.w != null) {
            a.w.release();
        }
        a.w = new SurfaceTexture(textures[0]);
        // If setPreviewTexture throws, the callback and startPreview are skipped and the error is
        // only printed.
        try {
            b.setPreviewTexture(a.w);
            b.setPreviewCallback(a);
            b.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
