/*
 * Lets the user compare on the tall screen by swapping two views while pressed. INVISIBLE keeps
 * each view's layout space, so the swap does not shift anything. Returning true keeps the up event
 * coming.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Swaps in secondTallView while pressed for a before view; ACTION_UP or a cancel restores
 * tallView.
 */
class TallTouchListener implements OnTouchListener {
    final Photo_Tall tallActivity;

    TallTouchListener(Photo_Tall tallActivity) {
        this.tallActivity = tallActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Both views are set on every event, so a move keeps the swap in place.
        this.tallActivity.secondTallView.setVisibility(View.VISIBLE);
        this.tallActivity.tallView.setVisibility(View.INVISIBLE);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.tallActivity.secondTallView.setVisibility(View.INVISIBLE);
            this.tallActivity.tallView.setVisibility(View.VISIBLE);
        }
        return true;
    }
}
