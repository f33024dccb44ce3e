/*
 * Moves from the splash screen to MainActivity when run, acting only while adReady is true and
 * clearing it first, as the ad callbacks do.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.Intent;

class SplashTimeoutTask implements Runnable {
    final Splash_Screen screen;

    SplashTimeoutTask(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (this.screen.adReady) {
            Intent intent = new Intent(this.screen, MainActivity.class);
            this.screen.adReady = false;
            this.screen.startActivity(intent);
            this.screen.finish();
        }
    }
}
