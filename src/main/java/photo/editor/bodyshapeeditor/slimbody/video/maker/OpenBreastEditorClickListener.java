/*
 * Opens the Photo_Breast editor for a result tagged with the activity's editRequestCode, so the
 * edited image comes back through that activity's onActivityResult.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.Intent;
import android.view.View;

class OpenBreastEditorClickListener implements View.OnClickListener{
	final Photo_Edit_Activity activity;

    OpenBreastEditorClickListener(Photo_Edit_Activity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(
        		activity.getApplicationContext(),
        		Photo_Breast.class), activity.editRequestCode);
	}

}
