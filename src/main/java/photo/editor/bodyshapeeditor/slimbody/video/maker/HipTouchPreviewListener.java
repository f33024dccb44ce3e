/*
 * Keeps the unedited originalImage showing while the view is pressed, so the user can compare.
 * Returning true consumes the gesture, so move and up events keep arriving after the down.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class HipTouchPreviewListener implements OnTouchListener {
    final Photo_Hip hipActivity;

    HipTouchPreviewListener(Photo_Hip hipActivity) {
        this.hipActivity = hipActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // This runs on every event, so each down or move shows the original again.
        this.hipActivity.originalImage.setVisibility(View.VISIBLE);
        // ACTION_UP and a cancel hide the original; any other action keeps it.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.hipActivity.originalImage.setVisibility(View.GONE);
        }
        return true;
    }
}
