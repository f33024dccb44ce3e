/*
 * Covers the path from the edit hub's OK button to the share screen and on to other apps. The hub
 * test checks the saved file on disk, the media scan and the hand-over intent, while the
 * share-screen tests open that screen on a photo path in the save folder. The two static helpers
 * are shared with the list tests, so every share route is held to the same rules. A missing app
 * gives a toast, and an installed one gets a SEND intent whose content Uri reads back the photo's
 * exact bytes.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveAndShareTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void editHubOkSavesAJpegScansItAndOpensTheShareScreen() throws Exception {
        AppConfig.sharedBitmap = BitmapFactory.decodeFile(Host.photo(app.getCacheDir(), "p.jpg", 300, 200).getPath());
        Photo_Edit_Activity edit = Robolectric.buildActivity(Photo_Edit_Activity.class).setup().get();
        // Gives the hub half a second of main-looper time before OK is pressed.
        Host.idleFor(500);
        edit.okButton.performClick();

        File saved = new File(edit.savedImagePath);
        assertEquals(Host.saveFolder(), saved.getParentFile());
        assertTrue(saved.getName().matches("img_\\d+\\.jpg"));
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the file holds JPEG data and not just a
        // .jpg name.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        // The saved width follows the image view, not the 300-pixel source, so the image is stored
        // at its shown size.
        assertEquals(edit.originalImageView.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Share_Activity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the file path as the string extra "path", the same key the share
        // tests below set by hand.
        assertEquals(saved.getPath(), share.getStringExtra("path"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void shareScreenShowsEnlargesAndSendsThePhotoToEachApp() throws Exception {
        File photo = Host.photo(Host.saveFolder(), "img_1.jpg", 120, 80);
        Share_Activity share = Robolectric.buildActivity(Share_Activity.class, new Intent().putExtra("path", photo.getPath())).setup().get();
        ImageView portrait = share.findViewById(R.id.iv_Image_portrait);
        // The portrait view shows the file at its own width of 120 pixels, unscaled.
        assertEquals(120, ((BitmapDrawable) portrait.getDrawable()).getBitmap().getWidth());

        portrait.performClick();
        ImageView zoom = ShadowDialog.getLatestDialog().findViewById(R.id.iv_creationzoom);
        assertNotNull(((BitmapDrawable) zoom.getDrawable()).getBitmap());

        assertEachAppGetsThePhoto(share.getWindow().getDecorView(), new int[] {R.id.btn_whats, R.id.btn_fb, R.id.btn_insta}, photo);

        share.findViewById(R.id.btn_more).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertSentPhoto(chooser.getParcelableExtra(Intent.EXTRA_INTENT), photo);
    }

    @Test
    public void shareScreenHomeAndBackReturnToTheMainScreen() throws Exception {
        File photo = Host.photo(Host.saveFolder(), "img_2.jpg", 50, 50);
        // Each pass builds a fresh share screen, because the one before it has finished. Home is
        // tried first, then back.
        for (boolean home : new boolean[] {true, false}) {
            Share_Activity share = Robolectric.buildActivity(Share_Activity.class, new Intent().putExtra("path", photo.getPath())).setup().get();
            if (home) {
                share.findViewById(R.id.ivHome).performClick();
            } else {
                share.onBackPressed();
            }
            Intent main = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            // assertEquals on the whole flag set means CLEAR_TOP is the only flag on the intent.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
            assertTrue(share.isFinishing());
        }
    }

    /**
     * Each button of WhatsApp, Facebook and Instagram, in that order, tells that the app is missing,
     * and once it is installed sends it the photo.
     */
    static void assertEachAppGetsThePhoto(View screen, int[] buttons, File photo) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[][] apps = {{"com.whatsapp", "WhatsApp"}, {"com.facebook.katana", "Facebook"}, {"com.instagram.android", "Instagram"}};
        // With activity checking on, starting an intent that no installed activity resolves fails,
        // and that is how the missing-app toast is reached. The check is switched off at the end
        // so later steps in the calling test can start intents freely.
        shadowOf(app).checkActivities(true);
        for (int i = 0; i < apps.length; i++) {
            // The buttons array must follow the order of apps. Each button is clicked first with
            // nothing installed, then clicked again after that package's share activity is
            // installed.
            screen.findViewById(buttons[i]).performClick();
            assertEquals(apps[i][1] + " doesn't installed", ShadowToast.getTextOfLatestToast());
            Host.installShareTarget(apps[i][0]);
            screen.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(app).getNextStartedActivity();
            // The send is aimed at the package directly, not routed through a chooser.
            assertEquals(apps[i][0], sent.getPackage());
            assertSentPhoto(sent, photo);
        }
        shadowOf(app).checkActivities(false);
    }

    /** The intent sends the photo as an image, with the app's text, through a content Uri that reads back the file. */
    static void assertSentPhoto(Intent sent, File photo) throws Exception {
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(RuntimeEnvironment.getApplication().getString(R.string.app_name)));
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri must use the content scheme, not a file Uri, and opening it through the resolver
        // must return the photo's bytes unchanged.
        assertEquals("content", stream.getScheme());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }
}
