/*
 * Hides the position picker and starts a new PhotoBreastProcessTask. A fresh task is made on each
 * tap because an AsyncTask instance can run only once.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.View;

class PhotoBreastApplyClickListener implements View.OnClickListener{

	final Photo_Breast activity;
	
	PhotoBreastApplyClickListener(Photo_Breast activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.pickPosLayout.setVisibility(View.GONE);
		new PhotoBreastProcessTask(activity).execute(new String[0]);
		
	}
}
