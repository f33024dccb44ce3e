/*
 * When the leg intro video ends, hides the tutorial layout and sets the first_leg flag to false.
 * commit writes the change synchronously.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.View;

class LegIntroCompletionListener implements OnCompletionListener {
    final Photo_Manual manualActivity;

    LegIntroCompletionListener(Photo_Manual manualActivity) {
        this.manualActivity = manualActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.manualActivity.tutorialLayout.setVisibility(View.GONE);
        this.manualActivity.prefsEditor.putBoolean("first_leg", false);
        this.manualActivity.prefsEditor.commit();
    }
}
