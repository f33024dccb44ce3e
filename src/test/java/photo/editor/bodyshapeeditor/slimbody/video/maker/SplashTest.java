/*
 * Follows the launcher activity through its storage-permission prompt and its timed exit. Tests
 * either grant both permissions up front, which skips the prompt, or answer the prompt through
 * Host. They then move the main looper's clock forward to see whether the main screen starts. A
 * refusal takes one of two paths, chosen by whether the system may show a rationale: an explaining
 * dialog that asks again or closes, or a toast pointing to settings.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Both storage permissions, which the splash asks for together in one prompt.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherWithStorageGrantedReachesMainScreenAfterTheAdFails() {
        shadowOf(app).grantPermissions(STORAGE);
        // Resolves the real launcher entry, so the test also proves that the splash is the launch
        // screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash_Screen.class.getName(), launch.getComponent().getClassName());
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class, launch).setup().get();

        // The ad fails at once; the splash leaves 3 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(app).getNextStartedActivity());
        // 2900 + 200 = 3100 ms brackets the 3 s delay: nothing has started by 2.9 s, and the main
        // screen has started by 3.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The 10 s timeout finds the splash already gone and starts nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backOnTheSplashLeavesTheAppClosed() {
        shadowOf(app).grantPermissions(STORAGE);
        ActivityController<Splash_Screen> splash = Robolectric.buildActivity(Splash_Screen.class).setup();
        splash.get().onBackPressed();
        // Driving the lifecycle to destroy after back, then running 10 s of timers, shows that no
        // pending delay starts the main screen afterwards.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void grantingAtThePromptStartsTheApp() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        assertEquals(2, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        Host.answerPermissionPrompt(splash, true);
        // After a grant, the 10 s of clock covers whatever delay the splash keeps before it hands
        // on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusalWhileTheSystemMayAskAgainExplainsAndAsksAgainOrCloses() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        PermissionsRequest prompt = shadowOf(splash).getLastRequestedPermission();
        // Only WRITE_EXTERNAL_STORAGE is marked as a permission the system may ask for again, and
        // that alone is enough to choose the explaining dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        Host.answerPermissionPrompt(splash, false);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission required for this app", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Yes issues a new permission request, seen as a different request object from the first
        // prompt.
        assertNotSame(prompt, shadowOf(splash).getLastRequestedPermission());
        // The No button of the same dialog is pressed next and must finish the splash.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusalForGoodPointsToSettings() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // With no rationale allowed by default, a refusal counts as final: a toast, no dialog, and
        // nothing started even after 10 s.
        Host.answerPermissionPrompt(splash, false);

        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
