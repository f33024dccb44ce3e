/*
 * Saves the edited image and, only if saving succeeds, opens Share_Activity with the saved file's
 * path. It then shows the interstitial and closes the editor.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final Photo_Edit_Activity activity;

    ShareClickListener(Photo_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // When saveImage returns false, nothing happens and the editor stays open.
        if (activity.saveImage()) {
            Intent shareIntent = new Intent(activity, Share_Activity.class);
            // Share_Activity reads this "path" extra in onCreate.
            shareIntent.putExtra("path", activity.savedImagePath);
            activity.startActivity(shareIntent);
            activity.showInterstitialAd();
            activity.finish();
        }

    }
}
