/*
 * Reacts to an ad closing on the exit screen by building the thank-you dialog and storing it in
 * the exit activity's exitDialog field. The rate button's listener holds this listener and reaches
 * the activity through it.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Builds and shows the exit dialog from onAdClosed, with a banner, a rate button and an exit button.
 */
class ExitDialogAdListener extends AdListener {
    /**
     * The activity that owns the dialog. The dialog's button listeners go through this field
     * rather than holding the activity themselves.
     */
    final Activity_Exit exitActivity;

    ExitDialogAdListener(final Activity_Exit exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(final int i) {
    }

    @Override
    public void onAdClosed() {
        // Each close builds a new Dialog and replaces whatever exitDialog held before.
        this.exitActivity.exitDialog = new Dialog(this.exitActivity);
        // The title feature has to be requested before setContentView, so these two steps must
        // stay in this order.
        this.exitActivity.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.exitActivity.exitDialog.setContentView(R.layout.videoeditormixerzone_thanks_dialog);
        ((AdView) this.exitActivity.exitDialog.findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());
        // Back presses and taps outside the dialog do not dismiss it.
        this.exitActivity.exitDialog.setCancelable(false);
        ((TextView) this.exitActivity.exitDialog.findViewById(R.id.exit_msg)).setText("For using " + this.exitActivity.getString(R.string.app_name));
        ((TextView) this.exitActivity.exitDialog.findViewById(R.id.send_feedback)).setOnClickListener(new RateAppClickListener(this));
        ((TextView) this.exitActivity.exitDialog.findViewById(R.id.exit_dialog)).setOnClickListener(new ExitConfirmClickListener(this));
        this.exitActivity.exitDialog.show();
    }
}
