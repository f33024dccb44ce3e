/*
 * Carries one camera preview frame into a GPUImageRenderer, writing the renderer's shared RGBA
 * buffer, texture id and image size from run.
 */
package jp.co.cyberagent.android.gpuimage;

import android.hardware.Camera;

class PreviewFrameTask implements Runnable {
    final GPUImageRenderer renderer;
    private final byte[] data;
    private final Camera.Size previewSize;
    private final Camera camera;

    PreviewFrameTask(final GPUImageRenderer renderer, final byte[] data, final Camera.Size previewSize, final Camera camera) {
        this.renderer = renderer;
        this.data = data;
        this.previewSize = previewSize;
        this.camera = camera;
    }

    /**
     * Converts the YUV frame into glRgbBuffer, turns it into texture glTextureId, then returns the
     * byte array to the camera for reuse.
     */
    @Override
    public void run() {
        GPUImageNativeLibrary.YUVtoRBGA(data, previewSize.width, previewSize.height,
                renderer.glRgbBuffer.array());
        renderer.glTextureId = OpenGlUtils.loadTexture(renderer.glRgbBuffer, previewSize, renderer.glTextureId);
        // The array goes back to the camera only after the conversion and upload have read it,
        // since a returned callback buffer can be filled with the next frame.
        camera.addCallbackBuffer(data);

        // A change is detected by width alone; when it differs, both sizes are copied and the
        // renderer rescales.
        if (renderer.imageWidth != previewSize.width) {
            renderer.imageWidth = previewSize.width;
            renderer.imageHeight = previewSize.height;
            renderer.adjustImageScaling();
        }
    }
}
