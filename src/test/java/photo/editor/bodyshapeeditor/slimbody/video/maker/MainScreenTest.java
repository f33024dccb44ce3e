/*
 * Drives the main screen and the edit hub through Robolectric. A gallery pick feeds the hub, which
 * must show the photo scaled to its frame, and the main screen's other buttons must start the
 * right screens. Each test gets a fresh application and builds its own activities, and the photos
 * are real JPEGs written by Host.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * setup() runs create, start and resume, so the screen's buttons are laid out and clickable
     * before any test step.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void startPicksAPhotoAndTheEditHubShowsItFitted() throws Exception {
        File photo = Host.photo(app.getCacheDir(), "picked.jpg", 400, 200);
        // The gallery holds the photo.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
        // Inserting the row yields a content Uri, and the photo's bytes are then written through
        // it, so the pick result points at a readable image rather than at a file path.
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (OutputStream out = app.getContentResolver().openOutputStream(picked)) {
            out.write(Files.readAllBytes(photo.toPath()));
        }

        main.startButton.performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Runs the work posted on the main looper while the result was delivered, before the
        // started hub intent is read.
        Host.idle();

        Intent hub = shadowOf(main).getNextStartedActivity();
        Photo_Edit_Activity edit = Robolectric.buildActivity(Photo_Edit_Activity.class, hub).setup().get();
        // Gives the hub's delayed main-looper work half a second to run before the shown bitmap is
        // checked.
        Host.idleFor(500);
        // 400x200 fitted into the frame's width keeps the 2:1 shape.
        int frameWidth = edit.topLayout.getWidth();
        BitmapDrawable shown = (BitmapDrawable) edit.originalImageView.getDrawable();
        // For example, a frame 320 wide must show a bitmap of 320 by 160, and the view's layout
        // width must also be set to 320.
        assertEquals(frameWidth, shown.getBitmap().getWidth());
        assertEquals(frameWidth / 2, shown.getBitmap().getHeight());
        assertEquals(frameWidth, edit.originalImageView.getLayoutParams().width);
    }

    @Test
    public void myWorkOpensMyCreationsAndRateOpensTheStorePage() {
        main.myWorkButton.performClick();
        // getNextStartedActivity pops started intents in order, so each check sees only the screen
        // that its own click started.
        assertEquals(MyCreationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        main.rateButton.performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void editHubBackLeavesIt() throws Exception {
        // The hub is built here without an intent, so the bitmap it shows is placed in the static
        // field before the build.
        AppConfig.sharedBitmap = android.graphics.BitmapFactory.decodeFile(Host.photo(app.getCacheDir(), "p.jpg", 100, 100).getPath());
        Photo_Edit_Activity edit = Robolectric.buildActivity(Photo_Edit_Activity.class).setup().get();
        edit.backButton.performClick();
        assertSame(true, edit.isFinishing());
    }
}
