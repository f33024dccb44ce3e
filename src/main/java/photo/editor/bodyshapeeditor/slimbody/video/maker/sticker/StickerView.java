package photo.editor.bodyshapeeditor.slimbody.video.maker.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a bitmap scaled and centred on a point that the user drags. A touch outside the bitmap is
 * not taken, so it reaches the view beneath.
 */
public class StickerView extends View {
    private Bitmap bitmap;
    /**
     * A scale of 1 draws the bitmap at its own pixel size.
     */
    private float scale = 1.0f;
    private float posX;
    private float posY;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /**
     * x and y are the centre of the bitmap, in this view's pixels.
     */
    public void setScaleAndPosition(float scale, float x, float y) {
        this.scale = scale;
        this.posX = x;
        this.posY = y;
        invalidate();
    }

    public float getposx() {
        return posX;
    }

    public float getposy() {
        return posY;
    }

    /**
     * The bitmap size times scale, centred on posX and posY. For example, a 100x60 bitmap at scale
     * 0.5 on (200, 100) spans 175..225 by 85..115. bitmap must be non-null.
     */
    private RectF bitmapRect() {
        float halfWidth = bitmap.getWidth() * scale / 2;
        float halfHeight = bitmap.getHeight() * scale / 2;
        return new RectF(posX - halfWidth, posY - halfHeight, posX + halfWidth, posY + halfHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            // A null source rect draws the whole bitmap stretched to fit the destination.
            canvas.drawBitmap(bitmap, null, bitmapRect(), null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the bitmap starts a drag.
                if (bitmap == null || !bitmapRect().contains(event.getX(), event.getY())) {
                    // Returning false on DOWN means the rest of this gesture goes to other views.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Adding the step since the last event keeps the finger's offset inside the bitmap
                // constant.
                setScaleAndPosition(scale, posX + event.getX() - lastX, posY + event.getY() - lastY);
                break;
            default:
                break;
        }
        // Recorded on every event this view takes, DOWN included, so the first MOVE measures from
        // the touch point.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
