package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Exit button of the thanks dialog built after the ad: closes the dialog and the exit screen.
 */
class ExitConfirmClickListener implements OnClickListener {
    final ExitDialogAdListener exitListener;

    ExitConfirmClickListener(ExitDialogAdListener exitDialogListener) {
        this.exitListener = exitDialogListener;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finish so it does not outlive the activity's window.
        this.exitListener.exitActivity.exitDialog.dismiss();
        this.exitListener.exitActivity.finish();
    }
}
