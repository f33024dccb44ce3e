// Stand-in for GPUImage's set-filter task (not the real library): swaps the renderer's filter and
// gives it the output size, touching no GL.
package jp.co.cyberagent.android.gpuimage;

class SetFilterTask implements Runnable {
    private final GPUImageRenderer renderer;
    private final GPUImageFilter filter;

    SetFilterTask(GPUImageRenderer renderer, GPUImageFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        // The old filter is never destroyed here, unlike GPUImage's renderer.
        renderer.filter = filter;
        filter.init();
        filter.onOutputSizeChanged(renderer.outputWidth, renderer.outputHeight);
    }
}
