/*
 * Lets the user compare on the manual screen by showing originalImage over the warp while touched.
 * Returning true consumes the gesture, so the listener still gets the later up or cancel event.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Shows the original while the finger is down; ACTION_UP or a cancel hides it again.
 */
class ManualTouchListener implements OnTouchListener {
    final Photo_Manual manualActivity;

    ManualTouchListener(Photo_Manual manualActivity) {
        this.manualActivity = manualActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // This runs on every event, so a move keeps the original shown.
        this.manualActivity.originalImage.setVisibility(View.VISIBLE);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.manualActivity.originalImage.setVisibility(View.GONE);
        }
        return true;
    }
}
