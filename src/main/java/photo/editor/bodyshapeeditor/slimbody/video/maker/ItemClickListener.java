/*
 * On tap, shows a themed dialog titled with the item's preview path, asking whether to open it in
 * the store. Yes hands the same position to OpenItemListener and No goes to CancelDialogListener.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.app.AlertDialog;
import android.view.View;

import photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper.ImageData;

class ItemClickListener implements View.OnClickListener {
	final ItemAdapter adapter;
	/**
	 * Row index fixed when getView built this listener.
	 */
	private final int position;
	ItemClickListener(ItemAdapter itemadapter, int i) {
		adapter = itemadapter;
		position = i;
	}

	@Override
	public void onClick(View view) {
		(new AlertDialog.Builder(adapter.exitActivity, R.style.CustomDialogTheme)).setTitle(((ImageData) adapter.items.get(position)).getPreviewPath()).
				setMessage("Do you want to open " + ((ImageData) adapter.items.get(position)).getPreviewPath() + " in Google Play Store?").
				setPositiveButton("Yes", new OpenItemListener(ItemClickListener.this, position)).setNegativeButton("No", new CancelDialogListener(ItemClickListener.this)).show();
	}
}
