// Stand-in for GPUImage's set-filter task (not the real library): swaps the renderer's filter and
// gives it the output size, touching no GL.
package jp.co.cyberagent.android.gpuimage;

class aa implements Runnable {
    private final x renderer;
    private final n filter;

    aa(x renderer, n filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        renderer.h = filter;
        filter.d();
        filter.a(renderer.r, renderer.q);
    }
}
