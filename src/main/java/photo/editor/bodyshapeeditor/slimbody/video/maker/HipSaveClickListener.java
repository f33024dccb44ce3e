package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Save button of the hip screen; an ad that is ready is shown first and the save is left to
 * HipSaveAdListener.
 */
class HipSaveClickListener implements OnClickListener {
    final Photo_Hip hipActivity;

    HipSaveClickListener(Photo_Hip hipActivity) {
        this.hipActivity = hipActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            // When an ad is loaded the click only shows it and returns, so nothing is saved on this
            // tap.
            if (this.hipActivity.interstitialAd.isLoaded()) {
                this.hipActivity.interstitialAd.show();
                return;
            }
            // The rendered result goes through AppConfig.sharedBitmap; the result Intent carries
            // no image.
            AppConfig.sharedBitmap = this.hipActivity.gpuImageView.capture();
            this.hipActivity.setResult(Activity.RESULT_OK, new Intent(this.hipActivity.getApplicationContext(), Photo_Edit_Activity.class));
            this.hipActivity.finish();
        } catch (Exception e) {
            e.toString();
        }
    }
}
