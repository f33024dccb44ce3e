package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens this app's store page through the market scheme.
 */
class MarketLinkListener implements View.OnClickListener {
	final ExitRateListener exitListener;
	
	MarketLinkListener(ExitRateListener exitlisteners) {
		exitListener = exitlisteners;
	}
	
	@Override
	public void onClick(View view) {
		try {
			exitListener.exitActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder()).append("market://details?id=").append(exitListener.exitActivity.getPackageName()).toString())));
			return;
		} catch (ActivityNotFoundException activitynotfoundexception) {
			Toast.makeText(exitListener.exitActivity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
		}
	}
}
