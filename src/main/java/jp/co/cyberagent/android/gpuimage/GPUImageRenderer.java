/*
 * Renders a camera preview or a still bitmap through a GPUImageFilter on a GLSurfaceView and fits
 * the picture to the view. Work that needs the GL context is queued from any thread with runOnDraw
 * or runOnDrawEnd, and onDrawFrame drains those queues before and after the filter draws.
 * adjustImageScaling turns output size, image size, rotation, flips and scale type into the vertex
 * buffer k_2 and the texture-coordinate buffer m that onDraw receives. onSurfaceChanged sets the
 * output size that scaling needs, then notifies surfaceChangedWaiter for threads waiting on that
 * size.
 */
package jp.co.cyberagent.android.gpuimage;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@TargetApi(11)
public class GPUImageRenderer implements GLSurfaceView.Renderer, Camera.PreviewCallback {
    public static final int NO_IMAGE = -1;
    /**
     * Full-screen quad in clip space as four x,y pairs ordered bottom-left, bottom-right,
     * top-left, top-right; it is never changed, and the non-crop branch of adjustImageScaling
     * divides a new copy instead.
     */
    static final float a[] = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    GPUImageFilter filter;

    int addedPadding;
    int imageHeight;

    /**
     * e, f and g hold blue, green and red of the clear colour; they are set by setBackgroundColor
     * and read only in onSurfaceCreated, so a change shows once the surface is next created.
     */
    private float e = 0;
    private float f = 0;
    private float g = 0;

    /**
     * t holds tasks run at the start of onDrawFrame and u holds tasks run after the filter draws;
     * each Runnable queue is guarded by its own monitor.
     */
    private final Queue t;
    private final Queue u;
    private Rotation rotation;
    private boolean i;
    private boolean j;
    int outputWidth;
    int outputHeight;

    /**
     * Direct buffers handed to the filter: k_2 holds the 8 vertex floats and m the 8 texture
     * coordinates, and adjustImageScaling rewrites both.
     */
    private final FloatBuffer k_2;
    private final FloatBuffer m;
    IntBuffer glRgbBuffer;

    int imageWidth;
    /**
     * Starts at NO_IMAGE (-1) and is replaced by whatever OpenGlUtils.loadTexture returns for each
     * camera frame.
     */
    int glTextureId = NO_IMAGE;
    private GPUImage.ScaleType scaleType = GPUImage.ScaleType.CENTER_CROP;
    public final Object surfaceChangedWaiter = new Object();
    SurfaceTexture surfaceTexture = null;

    // Mirrors the crop distance for coordinates that sit on the far edge
    private float addDistance(float coord, float percentage) {
        // Any non-zero coordinate counts as the far edge, so with percentage 0.125 a coordinate of
        // 0 becomes 0.125 and a coordinate of 1 becomes 0.875.
        return (coord != 0.0f) ? 1.0f - percentage : percentage;
    }

    public GPUImageRenderer(final GPUImageFilter filter) {
        this.filter = filter;
        t = new LinkedList<Runnable>();
        u = new LinkedList<Runnable>();

        // Each float takes 4 bytes, so 8 floats need 32; direct allocation in native byte order
        // lets GL read the buffer in place.
        k_2 = ByteBuffer.allocateDirect(a.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        k_2.put(a).position(0);

        m = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // The output and image sizes are still 0 here, so these coordinates are recomputed once
        // onSurfaceChanged or the first frame sets them.
        setRotation(Rotation.NORMAL, false, false);
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        GLES20.glClearColor(g, f, e, 1);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        filter.init();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        outputWidth = width;
        outputHeight = height;
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(filter.getProgram());
        filter.onOutputSizeChanged(width, height);
        // The crop or shrink depends on the output size, so the buffers are recomputed as soon as
        // it changes.
        adjustImageScaling();
        // Wakes any thread waiting on surfaceChangedWaiter for the surface size to be known.
        synchronized (surfaceChangedWaiter) {
            surfaceChangedWaiter.notifyAll();
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Queued GL tasks, such as a new frame texture or filter, run first so that this frame's
        // draw already uses them.
        runAll(t);
        filter.onDraw(glTextureId, k_2, m);
        runAll(u);
        if (surfaceTexture != null) {
            // Latches the newest camera image into the SurfaceTexture's texture after the draw.
            surfaceTexture.updateTexImage();
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        // Sized once from the first frame, width times height ints (640×480 gives 307200); a later
        // preview-size change does not reallocate it.
        if (glRgbBuffer == null) {
            glRgbBuffer = IntBuffer.allocate(previewSize.width * previewSize.height);
        }
        // A frame is queued only while no draw-start task is pending, so frames that arrive faster
        // than drawing are dropped instead of piling up; any other pending runOnDraw task also
        // causes frames to be skipped.
        if (t.isEmpty()) {
            runOnDraw(new PreviewFrameTask(this, data, previewSize, camera));
        }
    }

    public void setUpSurfaceTexture(final Camera camera) {
        runOnDraw(new SetUpSurfaceTextureTask(this, camera));
    }

    public Rotation getRotation() {
        return rotation;
    }

    public boolean isFlippedHorizontally() {
        return i;
    }

    public boolean isFlippedVertically() {
        return j;
    }

    protected int getFrameWidth() {
        return outputWidth;
    }

    protected int getFrameHeight() {
        return outputHeight;
    }

    protected void runOnDraw(final Runnable runnable) {
        synchronized (t) {
            t.add(runnable);
        }
    }

    protected void runOnDrawEnd(final Runnable runnable) {
        synchronized (u) {
            u.add(runnable);
        }
    }

    public void deleteImage() {
        runOnDraw(new DeleteImageTask(this));
    }

    public void setFilter(final GPUImageFilter filter) {
        runOnDraw(new SetFilterTask(this, filter));
    }

    /**
     * Sets the background color
     *
     * @param red red color value
     * @param green green color value
     * @param blue blue color value
     */
    public void setBackgroundColor(float red, float green, float blue) {
        g = red;
        f = green;
        e = blue;
    }

    private void runAll(Queue queue) {
        // The lock is held while tasks run, so callers of runOnDraw on other threads wait until
        // the drain ends; a task that queues onto the same queue on this thread gets its new task
        // run in the same drain, since Java monitors are reentrant.
        synchronized (queue) {
            while (!queue.isEmpty()) {
                ((Runnable) queue.poll()).run();
            }
        }
    }

    final void adjustImageScaling() {
        // For 90 or 270 degrees the output sides are swapped, so the ratios compare the image with
        // the area it fills after rotation.
        float outputWidth = this.outputWidth;
        float outputHeight = this.outputHeight;
		if (rotation == Rotation.ROTATION_270 || rotation == Rotation.ROTATION_90) {
			outputWidth = this.outputHeight;
			outputHeight = this.outputWidth;
		}

		// Example: output 1080×1920 with image 640×480 gives ratio1 1.6875, ratio2 4.0, ratioMax
		// 4.0, a scaled image of 2560×1920, ratioWidth about 2.370 and ratioHeight 1.0.
		float ratio1 = outputWidth / imageWidth;
		float ratio2 = outputHeight / imageHeight;
		float ratioMax = Math.max(ratio1, ratio2);
		int imageWidthNew = Math.round(imageWidth * ratioMax);
		int imageHeightNew = Math.round(imageHeight * ratioMax);

		float ratioWidth = imageWidthNew / outputWidth;
		float ratioHeight = imageHeightNew / outputHeight;

		float[] cube = a;
		float[] textureCords = TextureRotationUtil.getRotation(rotation, i, j);
		if (scaleType == GPUImage.ScaleType.CENTER_CROP) {
			// Continuing the example, distHorizontal = (1 - 1/2.370)/2 ≈ 0.289 and distVertical =
			// 0, so about 29% is cut from each side horizontally and nothing vertically.
			float distHorizontal = (1 - 1 / ratioWidth) / 2;
			float distVertical = (1 - 1 / ratioHeight) / 2;
			textureCords = new float[]{
					addDistance(textureCords[0], distHorizontal), addDistance(textureCords[1], distVertical),
					addDistance(textureCords[2], distHorizontal), addDistance(textureCords[3], distVertical),
					addDistance(textureCords[4], distHorizontal), addDistance(textureCords[5], distVertical),
					addDistance(textureCords[6], distHorizontal), addDistance(textureCords[7], distVertical),
			};
		} else {
			// Every scale type other than CENTER_CROP shrinks the quad instead of cropping the
			// texture; x values are divided by ratioHeight and y values by ratioWidth.
			cube = new float[]{
					a[0] / ratioHeight, a[1] / ratioWidth,
					a[2] / ratioHeight, a[3] / ratioWidth,
					a[4] / ratioHeight, a[5] / ratioWidth,
					a[6] / ratioHeight, a[7] / ratioWidth,
			};
		}

		// clear resets position and limit so the 8 new floats overwrite the old ones, and
		// position(0) rewinds the buffer for GL to read.
		k_2.clear();
		k_2.put(cube).position(0);
		m.clear();
		m.put(textureCords).position(0);
	}

    /**
     * The buffers are recomputed right away with the current output and image sizes.
     */
    public void setRotation(final Rotation rotation) {
        this.rotation = rotation;
        adjustImageScaling();
    }

    public void setRotationCamera(final Rotation rotation, final boolean flipHorizontal, final boolean flipVertical) {
        // The two flags reach setRotation in swapped order, so this overload's flipHorizontal is
        // stored in j.
        setRotation(rotation, flipVertical, flipHorizontal);
    }

    public void setRotation(final Rotation rotation, final boolean flipHorizontal, final boolean flipVertical) {
        // i and j are passed to TextureRotationUtil.getRotation in adjustImageScaling and returned
        // by the isFlipped getters.
        this.i = flipHorizontal;
        this.j = flipVertical;
        setRotation(rotation);
    }

    public void setScaleType(GPUImage.ScaleType scaleType) {
        // Takes effect only at the next adjustImageScaling() call.
        this.scaleType = scaleType;
    }

    public void setImageBitmap(final Bitmap bitmap) {
        setImageBitmap(bitmap, true);
    }

    public void setImageBitmap(final Bitmap bitmap, final boolean recycle) {
        // A null bitmap is ignored; any other bitmap is loaded later on the GL thread, and the
        // one-argument overload passes recycle as true.
        if (bitmap == null) {
            return;
        }
        runOnDraw(new SetImageBitmapTask(this, bitmap, recycle));
    }
}
