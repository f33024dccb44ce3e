/*
 * Builds the thanks dialog on a tap that finds no loaded interstitial and keeps it in the
 * activity's exitDialog field. It loads a banner into the dialog, sends taps on send_feedback to
 * MarketLinkListener and taps on exit_dialog to ExitDialogClickListener, both built with this
 * object.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Yes button of the exit panel: shows the loaded interstitial if there is one, otherwise the thanks
 * dialog.
 */
class ExitYesListener implements View.OnClickListener {
	final Activity_Exit exitActivity;

	ExitYesListener(Activity_Exit exitactivity) {
		exitActivity = exitactivity;
	}

	@Override
	public void onClick(View view) {
		// A loaded interstitial takes the tap; no dialog is built then.
		if (exitActivity.interstitialAd.isLoaded()) {
			exitActivity.interstitialAd.show();
			return;
		} else {
			// Each tap without an ad creates a fresh Dialog and overwrites the earlier reference.
			exitActivity.exitDialog = new Dialog(exitActivity);
			// The feature must be requested before setContentView or
			// the call throws.
			exitActivity.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			exitActivity.exitDialog.setContentView(R.layout.videoeditormixerzone_thanks_dialog);
			// Back presses and outside taps cannot close it.
			exitActivity.exitDialog.setCancelable(false);
			((AdView) exitActivity.exitDialog.findViewById(R.id.google_ad_banner))
					.loadAd((new AdRequest.Builder())
					.build());
			TextView exitMessage = (TextView) exitActivity.exitDialog.findViewById(R.id.exit_msg);
			exitMessage.setText("For using " + exitActivity.getString(R.string.app_name));
			((TextView) exitActivity.exitDialog.findViewById(R.id.send_feedback)).setOnClickListener(new MarketLinkListener(ExitYesListener.this));
			((TextView) exitActivity.exitDialog.findViewById(R.id.exit_dialog)).setOnClickListener(new ExitDialogClickListener(ExitYesListener.this));
			exitActivity.exitDialog.show();
			return;
		}
	}
}
