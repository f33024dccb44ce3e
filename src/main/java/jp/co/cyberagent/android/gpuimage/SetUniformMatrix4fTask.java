/*
 * Defers setting a 4x4 float matrix uniform until run, which uploads one untransposed matrix from
 * the array's start into the current GL program.
 */
package jp.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;

class SetUniformMatrix4fTask implements Runnable {

    final GPUImageFilter filter;
    private final float[] matrix;
    private final int location;

    SetUniformMatrix4fTask(final GPUImageFilter filter, final int location, final float[] matrix) {
        this.filter = filter;
        this.location = location;
        this.matrix = matrix;
    }

    @Override
	public void run() {
		GLES20.glUniformMatrix4fv(location, 1, false, matrix, 0);
	}
}
