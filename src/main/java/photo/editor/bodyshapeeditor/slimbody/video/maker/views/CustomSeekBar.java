/*
 * Runs a stock SeekBar vertically by swapping width and height wherever they reach the base class:
 * in measuring, in size changes and in drawing, where the canvas is rotated to match. Touches map
 * the vertical position to progress, and each progress change repeats the swapped size change.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * SeekBar that can be used vertically.
 */
public class CustomSeekBar extends SeekBar
{
    private Drawable thumb;

    public CustomSeekBar(Context context)
    {
        super(context);
    }

    public CustomSeekBar(Context context,AttributeSet attrs)
    {
        super(context,attrs);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public Drawable getSeekBarThumb()
    {
      return thumb;
    }

    @Override
    protected void onDraw(Canvas c)
    {
        // On draw, rotate canvas so we can draw it vertically.
        c.rotate(-90);
        // After the -90 degree turn, the horizontal track would lie above the view; shifting by
        // the height brings it back, with the track's start at the bottom.
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,int heightMeasureSpec)
    {
        // Height and width are "reverse" for vertical objects.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Super measured with swapped specs, so its result is swapped back.
        setMeasuredDimension(this.getMeasuredHeight(), this.getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // Passing h and w in swapped order sizes the base track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // A disabled bar leaves the touch unconsumed.
        if (!isEnabled())
        {
            return false;
        }

        // Map the touch position along the height to progress (top is max).
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The top gives max and the bottom gives 0; e.g. max 100, height 400, y 100 gives
                // 100 - 25 = 75.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;

            default:
                break;
        }
        return true;
    }

    @Override
    public synchronized void setProgress(int progress)
    {
        super.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public void setThumb(Drawable thumb)
    {
        super.setThumb(thumb);
        this.thumb = thumb;
    }
}
