/*
 * Draws a ring with a handle bitmap on its right edge and lets one finger drag or resize it, with
 * every position coming from a single Matrix applied to fixed anchor points. draw maps the anchors
 * through the matrix and caches the results in mappedPoints and mappedRect. onTouchEvent reads
 * those cached values, so hit tests and scaling use the geometry from the last draw. A touch on
 * the handle or outside the picture scales about the mapped centre, while a touch inside it
 * translates. Callers can read the matrix and the last drawn circle rectangle.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import photo.editor.bodyshapeeditor.slimbody.video.maker.R;

public class CircleScaleView {
    /**
     * Bounds on the accumulated scale, which onTouchEvent keeps it within.
     */
    public static final float MAX_SCALE = 3.2f;
    public static final float MIN_SCALE = 0.6f;
    private Bitmap handleBitmap;
    private float handleHeight;
    private float handleWidth;
    private Rect bounds;
    private Paint circlePaint;
    private RectF circleRect;
    private Context context;
    private float lastX;
    private float lastY;
    private RectF mappedRect;
    private Matrix matrix;
    private RectF pictureRect;
    private Paint shadowPaint;
    float pictureWidth;
    float pictureHeight;
    private boolean pinching;
    private boolean dragging;
    private RectF limitRect;
    private float scale;
    private boolean visible;
    private float handleCenterY;
    /**
     * Five x,y pairs in picture space: the four corners in the order top-left, top-right,
     * bottom-right, bottom-left, then half the bounds size as the pivot used for scaling and drag
     * limits.
     */
    private float[] anchorPoints;
    /**
     * Screen positions of anchorPoints, refreshed only in draw; before the first draw they are all
     * zero.
     */
    private float[] mappedPoints;

    public CircleScaleView(Context context, Rect rect, RectF limitRect) {
        this.visible = true;
        this.scale = 1.0f;
        this.context = context;
        this.bounds = rect;
        this.limitRect = limitRect;
        init();
    }

    private boolean isOnHandle(float x, float y) {
            float ctrX = this.mappedPoints[4];
            float ctrY = this.handleCenterY;
            // The hit box is the handle bitmap's footprint at the right edge of the circle, padded
            // 20 px on every side; a 60x60 handle centred at (500, 400) accepts 450..550 by
            // 350..450.
            RectF rectF = new RectF((ctrX - this.handleWidth / 2.0f) - 20.0f, (ctrY - this.handleHeight / 2.0f) - 20.0f, (ctrX + this.handleWidth / 2.0f) + 20.0f, (ctrY + this.handleHeight / 2.0f) + 20.0f);
            if (rectF.contains(x, y)) {
                return true;
            }
            return false;
    }

    private boolean isInsideLimit(float x, float y) {
        // Tests where the mapped centre would land after moving by (x, y), so a drag is refused
        // once the centre would leave limitRect, whatever happens to the edges.
        return this.limitRect.contains(this.mappedPoints[8] + x, this.mappedPoints[9] + y);
    }

    private float distanceToCenter(float x, float y) {
        x -= this.mappedPoints[8];
        y -= this.mappedPoints[9];
        return (float) Math.sqrt((double) ((x * x) + (y * y)));
    }

    /**
     * The picture is the handle bitmap's size, so pictureRect and the anchor points span it.
     */
    private void init() {
        this.circlePaint = new Paint();
        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setFilterBitmap(true);
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint.setStrokeWidth(4.0f);
        this.circlePaint.setColor(this.context.getResources().getColor(R.color.colorAccent));
        this.shadowPaint = new Paint(this.circlePaint);
        this.shadowPaint.setColor(this.context.getResources().getColor(R.color.colorAccent));
        this.shadowPaint.setShadowLayer(DimensionUtils.dpToPx(this.context, 2.0f), 0.0f, 0.0f, Color.parseColor("#ea3867"));
        this.handleBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_circle);
        this.handleWidth = (float) this.handleBitmap.getWidth();
        this.handleHeight = (float) this.handleBitmap.getHeight();
        this.pictureWidth = this.handleWidth;
        this.pictureHeight = this.handleHeight;
        this.scale = 1.0f;
        try {
            this.anchorPoints = new float[]{0.0f, 0.0f, pictureWidth, 0.0f, (float) handleBitmap.getWidth(), pictureHeight, 0.0f, (float) handleBitmap.getHeight(), ((float) this.bounds.width()) / 2.0f, (float) this.bounds.height() / 2.0f};
            this.pictureRect = new RectF(0.0f, 0.0f, pictureWidth, pictureHeight);
            this.mappedPoints = new float[10];
            this.mappedRect = new RectF();
            this.matrix = new Matrix();
            // The starting offset is half the difference between DimensionUtils.getScreenSize and
            // the bounds size on each axis; the same screen value is used for both axes.
            this.matrix.postTranslate(((float) DimensionUtils.getScreenSize(this.context) - this.bounds.width()) / 2.0f, ((float) DimensionUtils.getScreenSize(this.context) - this.bounds.height()) / 2.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Matrix getMatrix() {
        return this.matrix;
    }

    public void draw(Canvas canvas) {
        if (this.bounds == null) {
            return;
        }
        if (this.matrix != null) {
            // Re-mapping on every draw is what keeps mappedPoints and mappedRect current for
            // onTouchEvent.
            this.matrix.mapPoints(this.mappedPoints, this.anchorPoints);
            this.matrix.mapRect(this.mappedRect, this.pictureRect);
            if (this.visible) {
                float startX = this.mappedPoints[0];
                float startY = this.mappedPoints[1];
                float endX = this.mappedPoints[4];
                float endY = this.mappedPoints[5];
                this.circleRect = new RectF(startX, startY, endX, endY);
                // The ring spans the mapped top-left to bottom-right corners, with a radius of
                // half the mapped width.
                canvas.drawCircle(this.circleRect.centerX(), this.circleRect.centerY(), this.circleRect.width() / 2f, this.circlePaint);
                this.handleCenterY = this.circleRect.bottom - this.circleRect.height() / 2f;
                // The handle is centred on the right end of the ring's horizontal midline.
                canvas.drawBitmap(this.handleBitmap, this.mappedPoints[4] - this.handleWidth / 2f,this.handleCenterY - this.handleHeight / 2f, this.shadowPaint);
            }
        }
    }

    public void onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Before the first draw mappedRect is empty, so every down starts a resize rather
                // than a drag.
                if (isOnHandle(x, y) || !this.mappedRect.contains(x, y)) {
                    this.pinching = true;
                    this.lastX = x;
                    this.lastY = y;
                    return;
                }
                this.lastX = x;
                this.lastY = y;
                this.dragging = true;
                return;
            case MotionEvent.ACTION_MOVE:
                if (this.pinching) {
                    float distance = distanceToCenter(this.mappedPoints[0], this.mappedPoints[1]);
                    float fingerDistance = distanceToCenter(event.getX(), event.getY());
                    // This is just |distance - fingerDistance| > 0, so only a zero change is skipped.
                    if (Math.sqrt((distance - fingerDistance) * (distance - fingerDistance)) > 0.0f) {
                        // Ratio of the finger's distance from the centre to the top-left corner's,
                        // so scaling about the centre moves that corner out to the finger's
                        // radius: a corner at 100 px and a finger at 150 px give 1.5.
                        float tempScale = fingerDistance / distance;
                        float scale = this.scale * tempScale;
                        // A step that would leave the 0.6..3.2 range is dropped whole rather than
                        // clamped: at scale 2.5 a 1.5 step would give 3.75, so nothing changes.
                        if (scale >= MIN_SCALE && scale <= MAX_SCALE) {
                            this.matrix.postScale(tempScale, tempScale, this.mappedPoints[8], this.mappedPoints[9]);
                            this.scale = scale;
                        }
                    }
                    this.lastX = x;
                    this.lastY = y;
                    return;
                } else if (this.dragging) {
                    float dx = x - this.lastX;
                    float dy = y - this.lastY;
                    this.pinching = false;
                    float moveDistance = (float) Math.sqrt(dx * dx + dy * dy);
                    // lastX/lastY are not updated here, so moves of 2 px or less accumulate until
                    // the total exceeds the threshold.
                    if (moveDistance <= 2.0f) {
                        return;
                    }
                    if (isInsideLimit(dx, dy)) {
                        this.matrix.postTranslate(dx, dy);
                        this.lastX = x;
                        this.lastY = y;
                        return;
                    }
                    // A refused move also keeps the old lastX/lastY, so the next move retries with
                    // the larger combined delta.
                    return;
                } else {
                    return;
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing both flags ends the gesture, so a later move without a down does
                // nothing.
                this.lastX = 0.0f;
                this.lastY = 0.0f;
                this.pinching = false;
                this.dragging = false;
                return;
            default:
                return;
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public RectF getCircleRect() {
        return this.circleRect;
    }
}
