/*
 * Deletes the file whose path is stored at the bound row in the adapter's file list, then asks the
 * hosting activity to reload its list.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.DialogInterface;

import java.io.File;

class DeleteFileClickListener implements DialogInterface.OnClickListener {
    final DeleteConfirmClickListener parentListener;
    private final int position;

    DeleteFileClickListener(DeleteConfirmClickListener parentListener, int position) {
        this.parentListener = parentListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Entries in files are path strings; the cast throws if an entry has another type.
        File file = new File((String) parentListener.adapter.files.get(position));
        // The result of delete() is not checked, so the list is refreshed either way. The
        // adapter's context must be a MyCreationActivity, or the cast on the refresh line throws.
        if (file.exists())
            file.delete();
        ((MyCreationActivity)parentListener.adapter.context).refreshList();
    }
}
