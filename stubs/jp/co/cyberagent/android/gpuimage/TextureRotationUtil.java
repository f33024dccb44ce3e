// Stand-in for GPUImage's texture rotation helper (not the real library): texture corners for a
// rotation and flips, in the order of the renderer's cube (bottom-left, bottom-right, top-left,
// top-right).
package jp.co.cyberagent.android.gpuimage;

public class TextureRotationUtil {
    public static final float[] TEXTURE_NO_ROTATION = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };

    /**
     * A null rotation counts as NORMAL here, while GPUImage's switch throws on null.
     */
    public static float[] getRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] coords = new float[8];
        // A quarter turn moves each corner to the next one round the square.
        int turns = rotation == Rotation.ROTATION_90 ? 1 : rotation == Rotation.ROTATION_270 ? 3 : 0;
        int[] round = {0, 1, 3, 2};
        for (int i = 0; i < 4; i++) {
            int from = round[(i + turns) % 4];
            coords[round[i] * 2] = flipHorizontal ? 1.0f - TEXTURE_NO_ROTATION[from * 2] : TEXTURE_NO_ROTATION[from * 2];
            coords[round[i] * 2 + 1] = flipVertical ? 1.0f - TEXTURE_NO_ROTATION[from * 2 + 1] : TEXTURE_NO_ROTATION[from * 2 + 1];
        }
        return coords;
    }
}
