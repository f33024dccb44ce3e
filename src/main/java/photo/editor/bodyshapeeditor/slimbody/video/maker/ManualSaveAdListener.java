/*
 * Finishes a manual save after the interstitial closes. It renders saveLayout, including its warp
 * view, into AppConfig.sharedBitmap, then returns RESULT_OK and finishes the activity.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.gms.ads.AdListener;

class ManualSaveAdListener extends AdListener {
    final Photo_Manual manualActivity;

    ManualSaveAdListener(Photo_Manual manualActivity) {
        this.manualActivity = manualActivity;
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
            // Switching the cache off and then on discards any old cache, so buildDrawingCache
            // renders the current warp.
            this.manualActivity.saveLayout.setDrawingCacheEnabled(false);
            this.manualActivity.saveLayout.setDrawingCacheEnabled(true);
            this.manualActivity.saveLayout.buildDrawingCache();
            AppConfig.sharedBitmap = Bitmap.createBitmap(this.manualActivity.saveLayout.getDrawingCache());
            this.manualActivity.setResult(Activity.RESULT_OK, new Intent(this.manualActivity.getApplicationContext(), Photo_Edit_Activity.class));
            this.manualActivity.finish();
        } catch (Exception e) {
            e.toString();
        }
    }
}
