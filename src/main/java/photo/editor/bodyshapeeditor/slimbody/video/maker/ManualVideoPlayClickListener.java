/*
 * Replays the tutorial when tapped. It shows tutorialLayout, picks one of two raw video URIs by
 * Photo_Edit_Activity.selectedMode, starts tutorialVideo, and attaches
 * ManualVideoCompletionHandler to hide the layout when the video ends.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

class ManualVideoPlayClickListener implements OnClickListener {
    final Photo_Manual manualActivity;

    ManualVideoPlayClickListener(Photo_Manual manualActivity) {
        this.manualActivity = manualActivity;
    }

    @Override
    public void onClick(View view) {
        this.manualActivity.tutorialLayout.setVisibility(View.VISIBLE);
        // the trailing numbers are raw tutorial video resource ids
        if (Photo_Edit_Activity.selectedMode == 0) {
            // Mode 0 picks this video. Any other value of selectedMode picks the one below.
            this.manualActivity.currentPath = "android.resource://" + this.manualActivity.getPackageName() + "/2131099649";
        } else {
            this.manualActivity.currentPath = "android.resource://" + this.manualActivity.getPackageName() + "/2131099648";
        }
        this.manualActivity.tutorialVideo.setVideoURI(Uri.parse(this.manualActivity.currentPath));
        this.manualActivity.tutorialVideo.start();
        // This handler only hides the layout. Replays therefore never change the first_manual flag
        // that ManualIntroCompletionListener clears.
        this.manualActivity.tutorialVideo.setOnCompletionListener(new ManualVideoCompletionHandler(this));
    }
}
