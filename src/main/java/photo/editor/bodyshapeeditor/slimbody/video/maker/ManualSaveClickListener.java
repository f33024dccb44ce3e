/*
 * Saves the manual edit unless an interstitial is loaded; in that case it only shows the ad and
 * returns. ManualSaveAdListener.onAdClosed holds the same capture steps. Without an ad, the click
 * toggles saveLayout's drawing cache to force a fresh render, copies it into
 * AppConfig.sharedBitmap, returns RESULT_OK and finishes.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnClickListener;

class ManualSaveClickListener implements OnClickListener {
    final Photo_Manual manualActivity;

    ManualSaveClickListener(Photo_Manual manualActivity) {
        this.manualActivity = manualActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.manualActivity.interstitialAd.isLoaded()) {
            this.manualActivity.interstitialAd.show();
            return;
        }
        // Toggling the cache drops a stale render, so the capture matches what is on screen now.
        this.manualActivity.saveLayout.setDrawingCacheEnabled(false);
        this.manualActivity.saveLayout.setDrawingCacheEnabled(true);
        this.manualActivity.saveLayout.buildDrawingCache();
        AppConfig.sharedBitmap = Bitmap.createBitmap(this.manualActivity.saveLayout.getDrawingCache());
        this.manualActivity.setResult(Activity.RESULT_OK, new Intent(this.manualActivity.getApplicationContext(), Photo_Edit_Activity.class));
        this.manualActivity.finish();
    }
}
