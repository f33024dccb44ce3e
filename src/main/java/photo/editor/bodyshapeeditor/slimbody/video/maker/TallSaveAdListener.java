/*
 * Finishes a tall save after the interstitial closes. It sets the static isTallMode, stores
 * tallView's final bitmap in AppConfig.sharedBitmap, then returns RESULT_OK and finishes.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class TallSaveAdListener extends AdListener {
    final Photo_Tall tallActivity;

    TallSaveAdListener(Photo_Tall tallActivity) {
        this.tallActivity = tallActivity;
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
            Photo_Tall.isTallMode = true;
            AppConfig.sharedBitmap = this.tallActivity.tallView.getFinalBit();
            this.tallActivity.setResult(Activity.RESULT_OK, new Intent(this.tallActivity.getApplicationContext(), Photo_Edit_Activity.class));
            this.tallActivity.finish();
            // finish only schedules the activity's end, so this line still runs, after the bitmap
            // has been taken.
            this.tallActivity.tallView.destroyDrawingCache();
        } catch (Exception e) {
            e.toString();
        }
    }
}
