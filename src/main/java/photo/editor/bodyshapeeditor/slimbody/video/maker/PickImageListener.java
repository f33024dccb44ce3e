/*
 * Launches the system picker over the external images content URI, so image items are offered.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the gallery picker. The result returns to MainActivity under REQUEST_CODE_PICK.
 */
class PickImageListener implements View.OnClickListener {
    final MainActivity activity;

    PickImageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Started from the activity itself, so the picked result is delivered back to that
        // activity.
        this.activity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), this.activity.REQUEST_CODE_PICK);
    }
}
