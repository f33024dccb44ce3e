package jp.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;

/**
 * Runnable that sets one mat4 uniform when it runs. Queue it so it runs on the GL thread, where a
 * current context exists.
 */
class w implements Runnable {

    final n a;
    private final float[] c;
    private final int b;

    w(final n filter, final int location, final float[] matrix) {
        this.a = filter;
        this.b = location;
        this.c = matrix;
    }

    @Override
	public void run() {
		// Uploads a single matrix from offset 0. Transpose must be false in GLES 2.0, so the array
		// must be column-major.
		GLES20.glUniformMatrix4fv(b, 1, false, c, 0);
	}
}
