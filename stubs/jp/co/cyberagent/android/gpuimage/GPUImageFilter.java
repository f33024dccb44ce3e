// Stand-in for GPUImage's base filter (not the real library): it keeps its output size and touches no GL.
package jp.co.cyberagent.android.gpuimage;

import java.nio.FloatBuffer;

public class GPUImageFilter {
    protected int outputWidth;
    protected int outputHeight;

    /** Initialises the filter; a stand-in has no shader program to build. */
    public void init() {
    }

    /** The shader program; 0, as a stand-in has none. */
    public int getProgram() {
        return 0;
    }

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    /** Draws the texture; a stand-in draws nothing. */
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
    }
}
