// Stand-in for GPUImage's delete-image task (not the real library): forgets the texture, touching no GL.
package jp.co.cyberagent.android.gpuimage;

class ab implements Runnable {
    private final x renderer;

    ab(x renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.n = x.b;
    }
}
