/*
 * Draws four horizontal guide lines across a picture rectangle, lets one finger slide each line up
 * or down, and splits the rectangle into five bands at the lines. Each line lives in handleRects
 * as a full-width strip one handle tall. A down event picks the strip under the finger, moves
 * shift that same RectF, and getSegments reads the strip centres. Only vertical mode does
 * anything: construction, drawing, touch and getSegments all check for it.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import java.lang.reflect.InvocationTargetException;

import photo.editor.bodyshapeeditor.slimbody.video.maker.R;
import photo.editor.bodyshapeeditor.slimbody.video.maker.views.CustomTallView;

public class StretchRectView {
    private RectF activeRect = null;
    private Bitmap handleBitmap;
    private float lastX;
    private float lastY;
    private int mode;
    private Paint linePaint = new Paint();
    private RectF picRect;
    private RectF[] handleRects;

    public StretchRectView(Context context, RectF rectF, int mode) {
        this.mode = mode;
        // The caller's RectF is kept rather than copied, so later changes to it move the limits
        // used by onMove and getSegments.
        picRect = rectF;
        handleBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_circle);
        // The handle size scales with screen width against a 1080 px reference using integer math:
        // a 48 px bitmap on a 1440 px wide screen becomes 1440*48/1080 = 64 px square.
        int handleSize = context.getResources().getDisplayMetrics().widthPixels * handleBitmap.getHeight() / 1080;
        handleBitmap = Bitmap.createScaledBitmap(handleBitmap, handleSize, handleSize, true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5.0f);
        linePaint.setColor(Color.parseColor("#E91E63"));
        // TYPE_VERTICAL is the only mode handled; other modes leave handleRects null.
        if (mode == CustomTallView.TYPE_VERTICAL) {
            handleRects = new RectF[4];
            handleRects[0] = new RectF();
            handleRects[0].left = picRect.left;
            // Lines start at 1/5, 2/5, 3/5 and 4/5 of the height, each strip centred on its line;
            // with top 100, height 1000 and a 64 px handle, the first strip spans 268..332.
            handleRects[0].top = (picRect.top + (picRect.height() / 5.0f)) - (handleBitmap.getHeight() / 2) ;
            handleRects[0].right = picRect.right;
            handleRects[0].bottom = (picRect.top + (picRect.height() / 5.0f)) + (handleBitmap.getHeight() / 2) ;
            handleRects[1] = new RectF();
            handleRects[1].left = picRect.left;
            handleRects[1].top = (picRect.top + ((picRect.height() / 5.0f) * 2.0f)) - (handleBitmap.getHeight() / 2);
            handleRects[1].right = picRect.right;
            handleRects[1].bottom = (picRect.top + ((picRect.height() / 5.0f) * 2.0f)) + (handleBitmap.getHeight() / 2) ;
            handleRects[2] = new RectF();
            handleRects[2].left = picRect.left;
            handleRects[2].top = (picRect.top + ((picRect.height() / 5.0f) * 3.0f)) - (handleBitmap.getHeight() / 2)  ;
            handleRects[2].right = picRect.right;
            handleRects[2].bottom = (picRect.top + ((picRect.height() / 5.0f) * 3.0f)) + (handleBitmap.getHeight() / 2) ;
            handleRects[3] = new RectF();
            handleRects[3].left = picRect.left;
            handleRects[3].top = (picRect.top + ((picRect.height() / 5.0f) * 4.0f)) - (handleBitmap.getHeight() / 2) ;
            handleRects[3].right = picRect.right;
            handleRects[3].bottom = (picRect.top + ((picRect.height() / 5.0f) * 4.0f)) + (handleBitmap.getHeight() / 2) ;
        }
    }

    private void handleTouch(MotionEvent event) {
        // Multi-touch gestures are ignored
        try {
            // getPointerCount is called by reflection; if that fails, the exception is printed and
            // the event is handled as single-touch.
            if (((Integer) MotionEvent.class.getMethod("getPointerCount", new Class[0]).invoke(event, new Object[0])).intValue() > 1) {
                return;
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
        } catch (InvocationTargetException e3) {
            e3.printStackTrace();
        } catch (NoSuchMethodException e4) {
            e4.printStackTrace();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("touch", "down");
                this.lastX = event.getX();
                this.lastY = event.getY();
                selectHandle(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.activeRect != null) {
                    onMove(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (this.activeRect != null) {
                    onRelease(event);
                    break;
                }
                break;
        }
        // Recording the position after every event makes onMove's delta the movement since the
        // previous event, not since the down.
        this.lastX = event.getX();
        this.lastY = event.getY();
    }

    private void selectHandle(MotionEvent e) {
        this.lastX = e.getX();
        this.lastY = e.getY();
        this.activeRect = null;
        // The first strip containing the point wins; activeRect stays null when none does, so
        // later moves are ignored.
        for (RectF rectF : this.handleRects) {
            if (rectF.contains(this.lastX, this.lastY)) {
                // This is the array's own RectF, so offsetting it in onMove moves the stored
                // handle.
                this.activeRect = rectF;
                Log.d("touch", "touch rect");
                return;
            }
        }
    }

    private void onRelease(MotionEvent event) {
    }

    public void draw(Canvas canvas) {
        if (this.mode == CustomTallView.TYPE_VERTICAL) {
            Log.e("stretch", "vertical");
            if (this.handleRects != null) {
                for (RectF r : this.handleRects) {
                    // The line runs through the strip centre, and the handle bitmap is drawn at
                    // both ends, inset so it stays inside the strip.
                    canvas.drawLine(r.left, r.centerY(), r.right, r.centerY(), this.linePaint);
                    canvas.drawBitmap(this.handleBitmap, r.left, (float) (r.centerY() - (this.handleBitmap.getHeight() / 2)), null);
                    canvas.drawBitmap(this.handleBitmap, (float) (r.right - this.handleBitmap.getWidth()), (float) (r.centerY() - (this.handleBitmap.getHeight() / 2)), null);
                    Log.e("h", r.width() + "    " + r.height());
                }
            }
        }
    }

    public void onMove(MotionEvent event) {
        Log.d("touch", "move1");
        if (this.mode == CustomTallView.TYPE_VERTICAL) {
            Log.d("touch", "move6");
            // The move is applied first and undone if the strip would leave picRect or overlap
            // another strip, so strips never swap order and the bands from getSegments stay
            // top-to-bottom.
            this.activeRect.offset(0.0f, event.getY() - this.lastY);
            if (this.picRect.contains(this.activeRect)) {
                Log.d("touch", "move8");
                RectF[] rectFArr = this.handleRects;
                int length = rectFArr.length;
                for (int i = 0; i < length; i++) {
                    RectF rectF = rectFArr[i];
                    // A matching top is taken to mean the moved strip itself, which would
                    // otherwise intersect itself.
                    if (rectF.top != this.activeRect.top && RectF.intersects(this.activeRect, rectF)) {
                        this.activeRect.offset(0.0f, -(event.getY() - this.lastY));
                        Log.d("touch", "move9");
                        return;
                    }
                }
                return;
            }
            Log.d("touch", "move7");
            this.activeRect.offset(0.0f, -(event.getY() - this.lastY));
        }
    }

    public RectF[] getSegments() {
        if (this.mode != CustomTallView.TYPE_VERTICAL) {
            return null;
        }
        // Bands break at strip centres: with the starting strips over top 100 and height 1000 they
        // are 100-300, 300-500, 500-700, 700-900 and 900-1100. New RectFs are built on each call.
        RectF[] segs = new RectF[]{new RectF(this.picRect.left, this.picRect.top, this.picRect.right, this.handleRects[0].centerY()), new RectF(this.picRect.left, this.handleRects[0].centerY(), this.picRect.right, this.handleRects[1].centerY()), new RectF(this.picRect.left, this.handleRects[1].centerY(), this.picRect.right, this.handleRects[2].centerY()), new RectF(this.picRect.left, this.handleRects[2].centerY(), this.picRect.right, this.handleRects[3].centerY()), new RectF(this.picRect.left, this.handleRects[3].centerY(), this.picRect.right, this.picRect.bottom)};
        Log.e("rect width picRect width", segs[0].width() + " " + this.picRect.width());
        return segs;
    }

    public void onTouchEvent(MotionEvent event) {
        // Touches in other modes are dropped here, before handleTouch would reach the null
        // handleRects.
        if (this.mode == CustomTallView.TYPE_VERTICAL) {
            handleTouch(event);
        }
    }
}
