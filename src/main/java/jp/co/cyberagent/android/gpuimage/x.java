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
public class x implements GLSurfaceView.Renderer, Camera.PreviewCallback {
    public static final int b = -1;
    /**
     * Four (x, y) corners spanning -1..1 in clip space, two floats each.
     */
    static final float a[] = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    n h;

    int d;
    int o;

    private float e = 0;
    private float f = 0;
    private float g = 0;

    private final Queue t;
    private final Queue u;
    private as s;
    private boolean i;
    private boolean j;
    int r;
    int q;

    private final FloatBuffer k_2;
    private final FloatBuffer m;
    IntBuffer l;

    int p;
    /**
     * Starts at b (-1) and is replaced by whatever aq.a returns for each camera frame.
     */
    int n = b;
    private k v = k.CENTER_CROP;
    public final Object c = new Object();
    SurfaceTexture w = null;

    // Mirrors the crop distance for coordinates that sit on the far edge
    private float a(float coord, float percentage) {
        // Example: with percentage 0.125, coord 0 becomes 0.125 and coord 1 becomes 0.875, so both
        // edges move inward.
        return (coord != 0.0f) ? 1.0f - percentage : percentage;
    }

    public x(final n filter) {
        this.h = filter;
        t = new LinkedList<Runnable>();
        u = new LinkedList<Runnable>();

        // Direct, native-order buffers so GL can read them; 4 bytes per float.
        k_2 = ByteBuffer.allocateDirect(a.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        k_2.put(a).position(0);

        m = ByteBuffer.allocateDirect(at.a.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // Sizes r, q, p and o are still 0 here, so these coordinates are recomputed once
        // onSurfaceChanged or the first frame sets them.
        b(as.NORMAL, false, false);
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        GLES20.glClearColor(g, f, e, 1);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        h.d();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        r = width;
        q = height;
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(h.l());
        h.a(width, height);
        g();
        // Wakes any thread waiting on c for the surface size to be known.
        synchronized (c) {
            c.notifyAll();
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Queued setup runs first, so the draw uses the newest texture, filter or geometry. Work
        // in u runs after the draw.
        a(t);
        h.a(n, k_2, m);
        a(u);
        // Latches the next camera image for the following frame.
        if (w != null) {
            w.updateTexImage();
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        if (l == null) {
            // One int per pixel, sized from the first preview size only.
            l = IntBuffer.allocate(previewSize.width * previewSize.height);
        }
        // Frames that arrive while earlier work is still pending are dropped rather than queued.
        if (t.isEmpty()) {
            a(new y(this, data, previewSize, camera));
        }
    }

    public void a(final Camera camera) {
        a(new z(this, camera));
    }

    public as d() {
        return s;
    }

    public boolean e() {
        return i;
    }

    public boolean f() {
        return j;
    }

    protected int b() {
        return r;
    }

    protected int c() {
        return q;
    }

    protected void a(final Runnable runnable) {
        synchronized (t) {
            t.add(runnable);
        }
    }

    protected void b(final Runnable runnable) {
        synchronized (u) {
            u.add(runnable);
        }
    }

    public void a() {
        a(new ab(this));
    }

    public void a(final n filter) {
        a(new aa(this, filter));
    }

    /**
     * Sets the background color
     *
     * @param red red color value
     * @param green green color value
     * @param blue blue color value
     */
    public void a(float red, float green, float blue) {
        g = red;
        f = green;
        e = blue;
    }

    /**
     * The queue lock is held for the whole drain, so a thread adding work waits until every task
     * has run.
     */
    private void a(Queue queue) {
        synchronized (queue) {
            while (!queue.isEmpty()) {
                ((Runnable) queue.poll()).run();
            }
        }
    }

    /**
     * Example: a 1080x1920 output with a 640x480 image at NORMAL gives ratioMax 4, a 2560x1920
     * fit, ratioWidth ≈2.370 and ratioHeight 1. CENTER_CROP then trims ≈0.289 from each horizontal
     * side.
     */
    final void g() {
        float outputWidth = r;
        float outputHeight = q;
		// A quarter-turn shows the image sideways, so width and height swap before fitting.
		if (s == as.ROTATION_270 || s == as.ROTATION_90) {
			outputWidth = q;
			outputHeight = r;
		}

		float ratio1 = outputWidth / p;
		float ratio2 = outputHeight / o;
		float ratioMax = Math.max(ratio1, ratio2);
		int imageWidthNew = Math.round(p * ratioMax);
		int imageHeightNew = Math.round(o * ratioMax);

		float ratioWidth = imageWidthNew / outputWidth;
		float ratioHeight = imageHeightNew / outputHeight;

		float[] cube = a;
		float[] textureCords = at.a(s, i, j);
		if (v == k.CENTER_CROP) {
			float distHorizontal = (1 - 1 / ratioWidth) / 2;
			float distVertical = (1 - 1 / ratioHeight) / 2;
			textureCords = new float[]{
					a(textureCords[0], distHorizontal), a(textureCords[1], distVertical),
					a(textureCords[2], distHorizontal), a(textureCords[3], distVertical),
					a(textureCords[4], distHorizontal), a(textureCords[5], distVertical),
					a(textureCords[6], distHorizontal), a(textureCords[7], distVertical),
			};
		} else {
			// Non-crop scale types shrink the quad instead of trimming texture coordinates.
			cube = new float[]{
					a[0] / ratioHeight, a[1] / ratioWidth,
					a[2] / ratioHeight, a[3] / ratioWidth,
					a[4] / ratioHeight, a[5] / ratioWidth,
					a[6] / ratioHeight, a[7] / ratioWidth,
			};
		}

		// clear resets position and limit before overwriting; position(0) makes readers start at
		// the first float.
		k_2.clear();
		k_2.put(cube).position(0);
		m.clear();
		m.put(textureCords).position(0);
	}

    public void a(final as rotation) {
        this.s = rotation;
        g();
    }

    public void a(final as rotation, final boolean flipHorizontal, final boolean flipVertical) {
        // The two flags reach b in swapped order, so this overload's flipHorizontal is stored in
        // j.
        b(rotation, flipVertical, flipHorizontal);
    }

    public void b(final as rotation, final boolean flipHorizontal, final boolean flipVertical) {
        this.i = flipHorizontal;
        this.j = flipVertical;
        a(rotation);
    }

    public void a(k scaletype) {
        // Takes effect only at the next g() call.
        v = scaletype;
    }

    public void a(final Bitmap bitmap) {
        a(bitmap, true);
    }

    public void a(final Bitmap bitmap, final boolean recycle) {
        // A null bitmap queues nothing.
        if (bitmap == null) {
            return;
        }
        a(new ac(this, bitmap, recycle));
    }
}
