/*
 * Reacts to a dialog's button by starting a view intent on the market details URI for one adapter
 * entry. The position fixed at construction picks the entry from the parent listener's adapter
 * list. The entry must be an ImageData or the cast throws.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper.ImageData;

/**
 * Positive button handler: opens the tapped item's store page; the item keeps its package in the
 * saved path.
 */
class OpenItemListener implements DialogInterface.OnClickListener {
	final ItemClickListener parentListener;
	private final int position;

	OpenItemListener(ItemClickListener itemclicklisteners, int i) {
		parentListener = itemclicklisteners;
		position = i;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		String packageName = ((ImageData) parentListener.adapter.items.get(position)).getSavedPath();
		// With no app that handles the market scheme, startActivity throws
		// ActivityNotFoundException and a long toast is shown instead.
		try {
			parentListener.adapter.exitActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException activitynotfoundexception) {
			Toast.makeText(parentListener.adapter.exitActivity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
		}
	}
}
