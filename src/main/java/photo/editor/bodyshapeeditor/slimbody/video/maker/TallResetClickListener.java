/*
 * Hides commandButton, turns off the tall view's overlay and clears the verticle_seeekar flag.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.View;
import android.view.View.OnClickListener;

import photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper.PrefsHelper;

class TallResetClickListener implements OnClickListener {
    final Photo_Tall tallActivity;

    TallResetClickListener(Photo_Tall tallActivity) {
        this.tallActivity = tallActivity;
    }

    @Override
    public void onClick(View view) {
        this.tallActivity.commandButton.setVisibility(View.GONE);
        this.tallActivity.tallView.setOverlayVisible(false);
        // The flag is saved only when it reads true, so nothing is written when it is already
        // false.
        if (PrefsHelper.loadBoolean(this.tallActivity.getApplicationContext(), "verticle_seeekar")) {
            PrefsHelper.saveBoolean(this.tallActivity.getApplicationContext(), "verticle_seeekar", false);
        }
    }
}
