/*
 * Forwards a tap to the activity's onBackPressed, so this view acts the same as the system back
 * key.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.View;

class BackClickListener implements View.OnClickListener{

	final Photo_Edit_Activity activity;
	
	BackClickListener(Photo_Edit_Activity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
	
}
