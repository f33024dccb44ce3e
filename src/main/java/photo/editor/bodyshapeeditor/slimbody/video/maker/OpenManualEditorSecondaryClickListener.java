/*
 * Opens the same Photo_Manual screen as the other manual listener, but first sets the shared mode
 * to 1. The result comes back under editRequestCode.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.Intent;
import android.view.View;

class OpenManualEditorSecondaryClickListener implements View.OnClickListener{

	final Photo_Edit_Activity activity;
	OpenManualEditorSecondaryClickListener(Photo_Edit_Activity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Must be set before startActivityForResult, because it is read through the class and not
		// through the Intent.
		Photo_Edit_Activity.selectedMode = 1;
        activity.startActivityForResult(new Intent(
        		activity.getApplicationContext(),
        		Photo_Manual.class), activity.editRequestCode);
	}

}
