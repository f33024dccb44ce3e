/*
 * Ad callbacks for the breast editor's interstitial. Loading and load failure do nothing; closing
 * the ad delivers the edited image back and ends the screen.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.app.Activity;
import android.content.Intent;

/**
 * On ad close, passes the rendered image back through AppConfig.sharedBitmap and finishes the
 * activity with RESULT_OK.
 */
class PhotoBreastAdListener extends com.google.android.gms.ads.AdListener {

	final Photo_Breast activity;
	
	PhotoBreastAdListener(Photo_Breast activity){
		this.activity = activity;
	}
	
	@Override
    public void onAdLoaded() {      }

    @Override 
    public void onAdFailedToLoad(int errorCode) {     }

    @Override 
    public void onAdClosed() {
		try{
			// Copies the rendered GPU view into AppConfig.sharedBitmap, the static field that
			// PhotoEditRunnable later scales and shows. If this or finish throws, the exception is
			// caught and discarded, and the activity stays open.
			AppConfig.sharedBitmap = activity.gpuImageView.capture();
			// The Intent only carries the result data; naming Photo_Edit_Activity here does not
			// start it.
			activity.setResult(Activity.RESULT_OK, new Intent(
					activity.getApplicationContext(),Photo_Edit_Activity.class));
			activity.finish();
		}catch (Exception e) {
			try{
				e.toString();
			}catch (Exception e1) {
				e1.toString();
			}
		}
        
    }
}
