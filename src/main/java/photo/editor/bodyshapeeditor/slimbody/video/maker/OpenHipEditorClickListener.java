/*
 * Starts the Photo_Hip editor for a result under the activity's editRequestCode, so the outcome
 * returns to that activity's result handling.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.Intent;
import android.view.View;

class OpenHipEditorClickListener implements View.OnClickListener{

	final Photo_Edit_Activity activity;

    OpenHipEditorClickListener(Photo_Edit_Activity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(
        		activity.getApplicationContext(),
        		Photo_Hip.class), activity.editRequestCode);
	}
}
