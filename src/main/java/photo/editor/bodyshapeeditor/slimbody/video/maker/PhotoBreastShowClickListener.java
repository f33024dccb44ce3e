/*
 * Shows the position picker; the apply listener hides it again.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.View;

class PhotoBreastShowClickListener implements View.OnClickListener{

	final Photo_Breast activity;
	
	PhotoBreastShowClickListener(Photo_Breast activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.pickPosLayout.setVisibility(View.VISIBLE);
	}
}
