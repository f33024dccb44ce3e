// Stand-in for GPUImage's texture loader (not the real library): no texture is uploaded, so the
// texture name it was given is kept.
package jp.co.cyberagent.android.gpuimage;

import android.hardware.Camera;

import java.nio.IntBuffer;

public class OpenGlUtils {

    /**
     * Returns usedTexId even for NO_TEXTURE, where GPUImage makes a new texture.
     */
    public static int loadTexture(IntBuffer data, Camera.Size size, int usedTexId) {
        return usedTexId;
    }
}
