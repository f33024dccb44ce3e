/*
 * Handles the NO button of the delete confirmation by cancelling the dialog, so nothing is deleted
 * and the list stays as it was.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final DeleteConfirmClickListener parentListener;

    CancelDialogClickListener(DeleteConfirmClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // cancel() dismisses the dialog and also runs any cancel listener set on it.
        dialogInterface.cancel();
    }
}
