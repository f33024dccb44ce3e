/*
 * Routes the breast editor's back button to onBackPressed, so it acts like the hardware back key.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.View;

class PhotoBreastBackClickListener implements View.OnClickListener{

	final Photo_Breast activity;
	
	PhotoBreastBackClickListener(Photo_Breast activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
