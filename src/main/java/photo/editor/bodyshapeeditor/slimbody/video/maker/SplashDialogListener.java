/*
 * Positive runs the permission check, negative requests a garbage collection and finishes the
 * splash screen, and any other button id, such as neutral, does nothing.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.content.DialogInterface;

/**
 * Handles the splash dialog's positive and negative buttons.
 */
class SplashDialogListener implements DialogInterface.OnClickListener {
    final Splash_Screen screen;

    SplashDialogListener(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                this.screen.checkAndRequestPermissions();
                return;
            case DialogInterface.BUTTON_NEGATIVE:
                // System.gc is only a hint to the VM; finishing does not wait on it.
                System.gc();
                this.screen.finish();
                return;
            default:
                return;
        }
    }
}
