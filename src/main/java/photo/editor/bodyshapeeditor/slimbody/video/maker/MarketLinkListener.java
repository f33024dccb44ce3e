/*
 * Opens the store page of this app's own package through a market: URI. If no installed app
 * handles that URI, a long toast reports it instead of the exception escaping.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MarketLinkListener implements View.OnClickListener {
	/**
	 * Gives access to the exit activity used as the launching context.
	 */
	final ExitYesListener exitListener;
	
	MarketLinkListener(ExitYesListener exitlisteners) {
		exitListener = exitlisteners;
	}
	
	@Override
	public void onClick(View view) {
		try {
			exitListener.exitActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + exitListener.exitActivity.getPackageName())));
			return;
		} catch (ActivityNotFoundException activitynotfoundexception) {
			Toast.makeText(exitListener.exitActivity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
		}
	}
}
