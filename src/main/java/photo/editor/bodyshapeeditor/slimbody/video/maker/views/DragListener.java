/*
 * Callbacks for when a dragged view starts and stops moving.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker.views;

import android.view.View;

public interface DragListener
{
  public void onDragStart(View v);
  public void onDragEnd(View v);
}
