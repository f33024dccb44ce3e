/*
 * Sends a tap on the manual screen's back button to the activity's onBackPressed, so it acts like
 * the system back key.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.View;
import android.view.View.OnClickListener;

class ManualBackButtonListener implements OnClickListener {
    final Photo_Manual manualActivity;

    ManualBackButtonListener(Photo_Manual manualActivity) {
        this.manualActivity = manualActivity;
    }

    @Override
    public void onClick(View view) {
        this.manualActivity.onBackPressed();
    }
}
