/*
 * Interstitial callbacks for the splash screen. Every path here that starts MainActivity first
 * checks adReady and clears it, so whichever runs first makes the later ones do nothing.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final Splash_Screen splashScreen;

    SplashAdListener(Splash_Screen splash_Screen) {
        this.splashScreen = splash_Screen;
    }

    @Override
    public void onAdLoaded() {
        if (this.splashScreen.interstitialAd.isLoaded() && this.splashScreen.adReady) {
            // The timeout would start MainActivity over the ad; onAdClosed moves on when it closes.
            this.splashScreen.handler.removeCallbacksAndMessages(null);
            this.splashScreen.interstitialAd.show();
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // On a failed load, SplashDelayTask runs 3000 ms later through a Handler on the calling
        // thread's looper.
        new Handler().postDelayed(new SplashDelayTask(this), 3000);
    }

    @Override
    public void onAdClosed() {
        if (this.splashScreen.adReady) {
            Intent intent = new Intent(this.splashScreen, MainActivity.class);
            // Cleared before leaving, so a pending delay task that runs afterwards does nothing.
            this.splashScreen.adReady = false;
            this.splashScreen.startActivity(intent);
            this.splashScreen.finish();
        }
    }
}
