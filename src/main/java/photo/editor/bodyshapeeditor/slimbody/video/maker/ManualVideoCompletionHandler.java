/*
 * Hides the tutorial layout when a replayed video ends, reaching the activity through the play
 * listener. Unlike the intro listeners, it leaves the preferences alone.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.View;

class ManualVideoCompletionHandler implements OnCompletionListener {
    final ManualVideoPlayClickListener playClickListener;

    ManualVideoCompletionHandler(ManualVideoPlayClickListener playClickListener) {
        this.playClickListener = playClickListener;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.playClickListener.manualActivity.tutorialLayout.setVisibility(View.GONE);
    }
}
