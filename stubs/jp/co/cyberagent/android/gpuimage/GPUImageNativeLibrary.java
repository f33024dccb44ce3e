// Stand-in for GPUImage's native library (not the real library): the NV21 camera frame to RGBA
// conversion, in Java.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageNativeLibrary {

    public static void YUVtoRBGA(byte[] yuv, int width, int height, int[] out) {
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int y = (yuv[row * width + col] & 0xff) - 16;
                int uv = width * height + (row >> 1) * width + (col & ~1);
                int v = (yuv[uv] & 0xff) - 128;
                int u = (yuv[uv + 1] & 0xff) - 128;
                int r = clamp((int) (1.164f * y + 1.596f * v));
                int g = clamp((int) (1.164f * y - 0.813f * v - 0.391f * u));
                int b = clamp((int) (1.164f * y + 2.018f * u));
                // Byte order R, G, B, A in memory, as a GL RGBA texture reads it.
                out[row * width + col] = 0xff000000 | (b << 16) | (g << 8) | r;
            }
        }
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : value > 255 ? 255 : value;
    }
}
