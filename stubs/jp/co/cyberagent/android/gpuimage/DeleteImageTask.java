// Stand-in for GPUImage's delete-image task (not the real library): forgets the texture, touching no GL.
package jp.co.cyberagent.android.gpuimage;

class DeleteImageTask implements Runnable {
    private final GPUImageRenderer renderer;

    DeleteImageTask(GPUImageRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.glTextureId = GPUImageRenderer.NO_IMAGE;
    }
}
