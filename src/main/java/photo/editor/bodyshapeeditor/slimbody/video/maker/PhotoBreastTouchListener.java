package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the original image while the view is pressed and hides it when the finger lifts or the
 * press is cancelled; it returns true so the event is consumed.
 */
class PhotoBreastTouchListener implements View.OnTouchListener{
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		activity.originalImage.setVisibility(View.VISIBLE);
		
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.originalImage.setVisibility(View.GONE);
		}

		return true;
	}

	final Photo_Breast activity;
	
	PhotoBreastTouchListener(Photo_Breast activity){
		this.activity = activity;
	}
}
