/*
 * Runs on the GL thread through runOnDraw. It creates a texture, wraps it in a SurfaceTexture
 * stored on the renderer, and points the camera's preview at it with the renderer as preview
 * callback, so each frame reaches both the texture and onPreviewFrame.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;

import java.io.IOException;

class SetUpSurfaceTextureTask implements Runnable {
    final GPUImageRenderer renderer;
    private final Camera camera;

    SetUpSurfaceTextureTask(final GPUImageRenderer renderer, final Camera camera) {
        this.renderer = renderer;
        this.camera = camera;
    }

    @Override
    public void run() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        // A camera set up again releases the SurfaceTexture of the one before.
        if (renderer.surfaceTexture != null) {
            renderer.surfaceTexture.release();
        }
        renderer.surfaceTexture = new SurfaceTexture(textures[0]);
        try {
            // An IOException here skips setting the callback and starting the preview, and it is
            // only printed.
            camera.setPreviewTexture(renderer.surfaceTexture);
            camera.setPreviewCallback(renderer);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
