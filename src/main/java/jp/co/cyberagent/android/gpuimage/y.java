package jp.co.cyberagent.android.gpuimage;

import android.hardware.Camera;

class y implements Runnable {
    final x a;
    private final byte[] b;
    private final Camera.Size c;
    private final Camera d;

    y(final x renderer, final byte[] data, final Camera.Size previewSize, final Camera camera) {
        this.a = renderer;
        this.b = data;
        this.c = previewSize;
        this.d = camera;
    }

    /**
     * Converts the YUV frame into l, turns it into texture n, then returns the byte array to the
     * camera for reuse.
     */
    @Override
    public void run() {
        GPUImageNativeLibrary.YUVtoRBGA(b, c.width, c.height,
                a.l.array());
        a.n = aq.a(a.l, c, a.n);
        d.addCallbackBuffer(b);

        // Geometry is recomputed only when the width changes; a change in height alone is not
        // noticed.
        if (a.p != c.width) {
            a.p = c.width;
            a.o = c.height;
            a.g();
        }
    }
}
