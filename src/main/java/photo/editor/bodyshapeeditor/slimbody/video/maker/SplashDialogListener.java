package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.DialogInterface;

/**
 * Handles the splash dialog buttons: -1 is BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE.
 */
class SplashDialogListener implements DialogInterface.OnClickListener {
    final Splash_Screen screen;

    SplashDialogListener(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case -1:
                // Positive asks for the permissions again instead of closing.
                this.screen.checkAndRequestPermissions();
                return;
            case -2:
                System.gc();
                this.screen.finish();
                return;
            default:
                return;
        }
    }
}
