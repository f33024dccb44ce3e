/*
 * Finishes the breast edit. If the interstitial is loaded, it is shown and PhotoBreastAdListener
 * delivers the result when the ad closes. Otherwise the capture, setResult and finish steps run
 * here at once.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class PhotoBreastNextClickListener implements View.OnClickListener{

	final Photo_Breast activity;
	
	PhotoBreastNextClickListener(Photo_Breast activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		if (activity.interstitialAd.isLoaded()) {
			activity.interstitialAd.show();
		}else {
			try{
				// Same steps as the ad-close path. An exception leaves the activity open without a
				// result.
				AppConfig.sharedBitmap = activity.gpuImageView.capture();
			activity.setResult(Activity.RESULT_OK, new Intent(
					activity.getApplicationContext(), Photo_Edit_Activity.class));
			activity.finish();
			}catch (Exception e) {
				e.toString();
			}
			
		}
	}
}
