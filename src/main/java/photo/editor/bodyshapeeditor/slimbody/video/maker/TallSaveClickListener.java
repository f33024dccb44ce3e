/*
 * Saves the tall edit unless an interstitial is loaded, in which case it only shows the ad;
 * TallSaveAdListener repeats these steps on close. Otherwise it sets isTallMode, stores the final
 * bitmap, returns RESULT_OK and finishes.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class TallSaveClickListener implements OnClickListener {
    final Photo_Tall tallActivity;

    TallSaveClickListener(Photo_Tall tallActivity) {
        this.tallActivity = tallActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.tallActivity.interstitialAd.isLoaded()) {
            this.tallActivity.interstitialAd.show();
            return;
        }
        Photo_Tall.isTallMode = true;
        AppConfig.sharedBitmap = this.tallActivity.tallView.getFinalBit();
        this.tallActivity.setResult(Activity.RESULT_OK, new Intent(this.tallActivity.getApplicationContext(), Photo_Edit_Activity.class));
        this.tallActivity.finish();
        this.tallActivity.tallView.destroyDrawingCache();
    }
}
