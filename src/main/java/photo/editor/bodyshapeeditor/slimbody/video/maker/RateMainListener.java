/*
 * Handles a click for MainActivity by starting a view intent on the market details URI of the
 * app's own package.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

/**
 * Rate button of the main screen: opens this app's store page through the market scheme.
 */
class RateMainListener implements OnClickListener {
    final MainActivity activity;

    RateMainListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When no app can take the market URI, the exception is caught and a long toast is shown
        // rather than the screen failing.
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
