// Stand-in for GPUImage's texture rotation helper (not the real library): texture corners for a
// rotation and flips, in the order of x's cube (bottom-left, bottom-right, top-left, top-right).
package jp.co.cyberagent.android.gpuimage;

public class at {
    public static final float[] a = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };

    public static float[] a(as rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] coords = new float[8];
        // A quarter turn moves each corner to the next one round the square.
        int turns = rotation == as.ROTATION_90 ? 1 : rotation == as.ROTATION_270 ? 3 : 0;
        int[] round = {0, 1, 3, 2};
        for (int i = 0; i < 4; i++) {
            int from = round[(i + turns) % 4];
            coords[round[i] * 2] = flipHorizontal ? 1.0f - a[from * 2] : a[from * 2];
            coords[round[i] * 2 + 1] = flipVertical ? 1.0f - a[from * 2 + 1] : a[from * 2 + 1];
        }
        return coords;
    }
}
