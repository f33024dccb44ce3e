/*
 * Handles the stretch button in one of two ways, depending on the stretch flag.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.View;
import android.view.View.OnClickListener;

import photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper.PrefsHelper;
import photo.editor.bodyshapeeditor.slimbody.video.maker.views.CustomTallView;

class TallStretchClickListener implements OnClickListener {
    final Photo_Tall tallActivity;

    TallStretchClickListener(Photo_Tall tallActivity) {
        this.tallActivity = tallActivity;
    }

    @Override
    public void onClick(View view) {
        // While the flag reads true, the click only sets vertical stretching and clears the flag,
        // so the next click takes the full path below.
        if (PrefsHelper.loadBoolean(this.tallActivity.getApplicationContext(), "stretch")) {
            // Both branches set the vertical stretch type.
            this.tallActivity.tallView.setStretchType(CustomTallView.TYPE_VERTICAL);
            PrefsHelper.saveBoolean(this.tallActivity.getApplicationContext(), "stretch", false);
            return;
        }
        // The full path hides commandButton and the bottom bar, and shows the scale range, save
        // and show-original controls. It then turns the overlay on, resets the scale seek bar,
        // sets vertical stretching and refreshes the bitmap.
        this.tallActivity.commandButton.setVisibility(View.GONE);
        this.tallActivity.bottomBar.setVisibility(View.GONE);
        this.tallActivity.scaleRangeLayout.setVisibility(View.VISIBLE);
        this.tallActivity.saveButton.setVisibility(View.VISIBLE);
        this.tallActivity.showOriginalButton.setVisibility(View.VISIBLE);
        this.tallActivity.tallView.setOverlayVisible(true);
        this.tallActivity.resetScaleSeekBar(this.tallActivity.scaleSeekBar);
        this.tallActivity.tallView.setStretchType(CustomTallView.TYPE_VERTICAL);
        this.tallActivity.tallView.refreshBitmap();
    }
}
