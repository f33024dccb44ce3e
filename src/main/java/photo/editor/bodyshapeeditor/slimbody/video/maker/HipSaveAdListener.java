/*
 * Finishes a hip save after the interstitial closes. It captures the GPU view into
 * AppConfig.sharedBitmap, the same static HipLayoutRunnable reads on entry, then returns RESULT_OK
 * and closes the activity.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class HipSaveAdListener extends AdListener {
    final Photo_Hip hipActivity;

    HipSaveAdListener(Photo_Hip hipActivity) {
        this.hipActivity = hipActivity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdClosed() {
        try {
            AppConfig.sharedBitmap = this.hipActivity.gpuImageView.capture();
            // The Intent only carries the result. Its target class is not started.
            this.hipActivity.setResult(Activity.RESULT_OK, new Intent(this.hipActivity.getApplicationContext(), Photo_Edit_Activity.class));
            this.hipActivity.finish();
        } catch (Exception e) {
            e.toString();
        }
    }
}
