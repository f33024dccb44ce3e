/*
 * Moves a view so it follows a finger while staying inside a bounding view. Both views' sizes are
 * captured once, on the first down after the targets are set. Each down stores the gap between the
 * view's position and the raw screen touch. Each move places the view at the touch plus that gap,
 * clamped to the bounds, and up or cancel ends the drag. The optional listener is told when the
 * drag starts and ends.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker.views;

import android.view.MotionEvent;
import android.view.View;

/**
 *
 * Creates a reasonable behaviour when dragging a view within another view
 *
 */

public class DragTouchListener implements View.OnTouchListener
{
  private DragListener listener;
  private View dragView;
  private View boundsView;
  private float offsetX;
  private float offsetY;
  private float boundsLeft;
  private float boundsRight;
  private float boundsTop;
  private float boundsBottom;
  private int dragWidth;
  private int dragHeight;
  private boolean dragging;
  private boolean prepared = false;

  public DragTouchListener(View dragView)
  {
    this(dragView, (View)dragView.getParent());
  }

  public DragTouchListener(View dragView, DragListener l)
  {
    this(dragView, (View)dragView.getParent(), l);
  }

  public DragTouchListener(View dragView, View boundsView)
  {
    this(dragView, boundsView, null);
  }

  public DragTouchListener(View dragView, View boundsView, DragListener l)
  {
    setTargets(dragView, boundsView);
    setListener(l);
  }

  public void setTargets(View dragView, View boundsView)
  {
    this.dragView = dragView;
    this.boundsView = boundsView;
    this.dragging = false;
    this.prepared = false;
  }

  public void setListener(DragListener l)
  {
    this.listener = l;
  }

  public void captureSize()
  {
    dragWidth = dragView.getWidth();
    dragView.getX();
    offsetX = 0;
    dragHeight = dragView.getHeight();
    dragView.getY();
    offsetY = 0;
  }

  public void computeBounds()
  {
    // Bounds start at 0 because getX and getY are relative to the parent, which is the default
    // bounds view.
    boundsLeft = 0;
    boundsRight = boundsLeft + boundsView.getWidth();
    boundsTop = 0;
    boundsBottom = boundsTop + boundsView.getHeight();
  }

  public void prepare()
  {
    captureSize();
    computeBounds();
    prepared = true;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event)
  {
    if (!dragging)
    {
      switch(event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          dragging = true;
          // Sizes are read lazily because views measure 0 before layout; prepare must be called
          // again if either view is resized.
          if (!prepared)
            prepare();
          offsetX = dragView.getX() - event.getRawX();
          offsetY = dragView.getY() - event.getRawY();
          if (listener != null)
            listener.onDragStart(dragView);
          break;
        default:
          // Without an active drag, any action other than a down is left unconsumed.
          return false;
      }
    }
    else
    {
      float x = event.getRawX() + offsetX;

      if (x < boundsLeft)
        x = boundsLeft;

      float endX = x + dragWidth;

      // Pins the far edge: with bounds 500 wide, a 100-wide view at 450 would end at 550, so x
      // becomes 400.
      if (endX > boundsRight)
      {
        endX = boundsRight;
        x = endX - dragWidth;
      }

      float y = event.getRawY() + offsetY;

      if (y < boundsTop)
        y = boundsTop;

      float endY = y + dragHeight;

      if (endY > boundsBottom)
      {
        endY = boundsBottom;
        y = endY - dragHeight;
      }

      switch (event.getAction())
      {
        case MotionEvent.ACTION_MOVE:
          // A zero-duration animation places the view at once.
          dragView.animate()
            .x(x)
            .y(y)
            .setDuration(0)
            .start();
          break;
        case MotionEvent.ACTION_CANCEL:
          endDrag();
          break;
        case MotionEvent.ACTION_UP:
          endDrag();
          break;
        default:
          break;
      }
    }

    return true;
  }

  private void endDrag()
  {
    if (listener != null)
      listener.onDragEnd(dragView);
    offsetX = 0;
    offsetY = 0;
    dragging = false;
  }
}
