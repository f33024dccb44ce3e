/*
 * Handles a click for an Activity_Exit by starting a view intent on the market details URI built
 * from the activity's own package name.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

/**
 * Rate button of the exit panel: opens this app's store page through the market scheme.
 */
class RateButtonListener implements OnClickListener {
    final Activity_Exit exitActivity;

    RateButtonListener(Activity_Exit exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public void onClick(View view) {
        // If no installed app handles the market scheme, the ActivityNotFoundException is caught
        // and a long toast tells the user instead.
        try {
            this.exitActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.exitActivity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.exitActivity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
