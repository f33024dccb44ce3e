/*
 * Dismisses the dialog it is attached to for any button index; ItemClickListener uses it as the No
 * button and passes itself in.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final ItemClickListener parentListener;
	
	CancelDialogListener(ItemClickListener itemclicklisteners) {
		parentListener = itemclicklisteners;
	}
	
	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
