/*
 * After a failed ad load, moves from the splash screen to MainActivity and finishes it, but only
 * while adReady is still true; clearing it first stops a second launch.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.Intent;

class SplashDelayTask implements Runnable {
    final SplashAdListener adListener;

    SplashDelayTask(SplashAdListener splashAdListener) {
        this.adListener = splashAdListener;
    }

    @Override
    public void run() {
        if (this.adListener.splashScreen.adReady) {
            Intent intent = new Intent(this.adListener.splashScreen, MainActivity.class);
            this.adListener.splashScreen.adReady = false;
            this.adListener.splashScreen.startActivity(intent);
            this.adListener.splashScreen.finish();
        }
    }
}
