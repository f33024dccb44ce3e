/*
 * Scales the shared bitmap to fit topLayout and writes it back into AppConfig.sharedBitmap, so
 * later readers get the scaled copy. The original image view is then sized to that bitmap,
 * centred, and shown.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.widget.RelativeLayout;

class PhotoEditRunnable implements Runnable{

	final Photo_Edit_Activity activity;
	
	PhotoEditRunnable(Photo_Edit_Activity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		
		// Overwrites the shared field, so the unscaled bitmap is no longer reachable from it.
		AppConfig.sharedBitmap = activity.scaleBitmapToView(AppConfig.sharedBitmap, activity.topLayout);
			
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppConfig.sharedBitmap.getWidth(), AppConfig.sharedBitmap.getHeight());
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		activity.originalImageView.setLayoutParams(layoutParams);
		activity.originalImageView.setImageBitmap(AppConfig.sharedBitmap);
	}
}
