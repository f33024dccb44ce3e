package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.View;

/**
 * Once the intro video ends, hides it and stores "first_manual" as false so it won't show again.
 */
class ManualIntroCompletionListener implements OnCompletionListener {
    final Photo_Manual manualActivity;

    ManualIntroCompletionListener(Photo_Manual manualActivity) {
        this.manualActivity = manualActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.manualActivity.tutorialLayout.setVisibility(View.GONE);
        this.manualActivity.prefsEditor.putBoolean("first_manual", false);
        // commit() writes at once; without it the flag is lost and the intro plays again.
        this.manualActivity.prefsEditor.commit();
    }
}
