/*
 * Sends a tap on the tall screen's back button to the activity's onBackPressed, so it acts like
 * the system back key.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.View;
import android.view.View.OnClickListener;

class TallBackButtonListener implements OnClickListener {
    final Photo_Tall tallActivity;

    TallBackButtonListener(Photo_Tall tallActivity) {
        this.tallActivity = tallActivity;
    }

    @Override
    public void onClick(View view) {
        this.tallActivity.onBackPressed();
    }
}
