package photo.editor.bodyshapeeditor.slimbody.video.maker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import moreapps.MoreAppsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command, mvn -B test -Dtest=Start: the host's part under Robolectric. It starts the
 * more-apps replacement server and points the app at it, launches the launcher activity, grants the
 * storage permissions at its prompt, lets the splash run out, starts the activity the splash hands on
 * to, and writes a PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The path is relative, so the run must start from the project folder.
        MoreAppsServer server = MoreAppsServer.start(new File("stubs/moreapps"));
        // This is set before any activity is built, so the app reaches the server from its first
        // screen.
        AppConfig.baseUrl = server.baseUrl();
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Host.answerPermissionPrompt(splash, true);
        // Ten seconds is enough for the splash to hand on; SplashTest shows the hand-off at 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // This is null if the splash started nothing, and show then fails.
        show(shadowOf(app).getNextStartedActivity());
        server.stop();
    }

    private static Activity show(Intent intent) throws Exception {
        // The intent must name its component, because the class is loaded from that name.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Posted work runs here, so the screen is laid out before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // A decor view of zero width or height makes createBitmap throw.
        Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(png));
        new File("target/screens").mkdirs();
        // Each screen's file is named after its class, so a later run overwrites it.
        try (FileOutputStream out = new FileOutputStream("target/screens/" + activity.getClass().getSimpleName() + ".png")) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }
}
