/*
 * Asks the user to confirm deleting one creation, using a dialog built on the adapter's context.
 * YES hands the same row index to DeleteFileClickListener and NO goes to
 * CancelDialogClickListener.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.app.AlertDialog;
import android.view.View;

class DeleteConfirmClickListener implements View.OnClickListener {
    final CreationAdapter adapter;
    private final int position;

    DeleteConfirmClickListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        // The row index is fixed when the listener is made and is passed unchanged to the delete
        // step.
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setMessage("Are you sure you want delete this?");
        builder.setPositiveButton("YES", new DeleteFileClickListener(this, position));
        builder.setNegativeButton("NO", new CancelDialogClickListener(this));
        builder.show();
    }
}
