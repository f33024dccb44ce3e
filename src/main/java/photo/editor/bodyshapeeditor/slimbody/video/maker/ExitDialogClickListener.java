package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.View;

/**
 * Exit button of the thanks dialog: closes the dialog and the exit screen.
 */
class ExitDialogClickListener implements View.OnClickListener {
	final ExitYesListener exitListener;

	ExitDialogClickListener(ExitYesListener exitlisteners) {
		exitListener = exitlisteners;
	}

	@Override
	public void onClick(View view) {
		// The dialog is closed first so it does not outlive the finishing activity.
		exitListener.exitActivity.exitDialog.dismiss();
		exitListener.exitActivity.finish();
	}
}
