/*
 * Reveals the exit activity's exitLayout with a bottom slide animation when the dialog button is
 * pressed, then dismisses the dialog.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.AnimationUtils;

class ExitCloseListener implements DialogInterface.OnClickListener {
	private final AlertDialog dialog;
	final Activity_Exit exitActivity;

	ExitCloseListener(Activity_Exit activity_exit, AlertDialog alertdialog) {
		exitActivity = activity_exit;
		dialog = alertdialog;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		// Only a GONE layout is shown and animated; a visible or INVISIBLE one is left as is.
		if (exitActivity.exitLayout.getVisibility() == View.GONE) {
			exitActivity.exitLayout.setVisibility(View.VISIBLE);
			exitActivity.exitLayout.setAnimation(AnimationUtils.loadAnimation(exitActivity, R.anim.anim_bottom_slide));
		}
		dialog.dismiss();
	}
}
