/*
 * Sends a tap on the hip screen's back button to the activity's onBackPressed, so it acts like the
 * system back key.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.View;
import android.view.View.OnClickListener;

class HipBackButtonListener implements OnClickListener {
    final Photo_Hip hipActivity;

    HipBackButtonListener(Photo_Hip hipActivity) {
        this.hipActivity = hipActivity;
    }

    @Override
    public void onClick(View view) {
        this.hipActivity.onBackPressed();
    }
}
