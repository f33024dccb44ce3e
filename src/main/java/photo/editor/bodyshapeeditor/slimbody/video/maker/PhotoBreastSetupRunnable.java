/*
 * Prepares the breast editor once its layout exists. It takes the shared bitmap, scales it to the
 * top layout, and sizes the overlay and picker to the image. It then loads the image into both the
 * GPU and the plain views, applies a first effect at the image centre and adds the marker views.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.widget.RelativeLayout;

import jp.co.cyberagent.android.gpuimage.GPUImage;

class PhotoBreastSetupRunnable implements Runnable{

	final Photo_Breast activity;
	
	PhotoBreastSetupRunnable(Photo_Breast activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		
		// Reads AppConfig.sharedBitmap; it must be set before this runs, or the later getWidth
		// call throws.
		Photo_Breast.photoBitmap = AppConfig.sharedBitmap;
		
		// topLayout's size is zero until layout has happened, so this must run after the view has
		// been measured. The limits are stored before scaleToFit runs.
		activity.maxHeight = activity.topLayout.getHeight();
		activity.maxWidth = activity.topLayout.getWidth();
		Photo_Breast.photoBitmap = activity.scaleToFit(Photo_Breast.photoBitmap);
		
		// The same params object is set on both layouts, so the overlay and picker are exactly
		// image-sized and centred on it.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Photo_Breast.photoBitmap.getWidth(), Photo_Breast.photoBitmap.getHeight());
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		activity.relayLayout.setLayoutParams(layoutParams);
		activity.pickPosLayout.setLayoutParams(layoutParams);
		
		activity.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
		activity.gpuImageView.setImage(Photo_Breast.photoBitmap);

		activity.originalImage.setImageBitmap(Photo_Breast.photoBitmap);
		
		
		// Integer halves: a 600 by 800 bitmap gives centre (300, 400), and a width of 601 also
		// gives 300.
		activity.centerX = Photo_Breast.photoBitmap.getWidth()/2;
		activity.centerY = Photo_Breast.photoBitmap.getHeight()/2;
		activity.applyFilterAt(activity.centerX,activity.centerY);
		activity.addStickerViews();
		
	}
}
