/*
 * Robolectric tests for the exit flow: back on the main screen opening Activity_Exit, the grid of
 * other apps it fetches from a catalogue server, the confirm dialog per app, and the sliding exit
 * panel with its home, rate and exit buttons. Further cases cover no network, the server down, and
 * a catalogue with an incomplete row. Each test starts a MoreAppsServer on a folder and points
 * AppConfig.baseUrl at it. AsyncTasks run inline, so the list loads while the screen starts.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import moreapps.MoreAppsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    /**
     * The colour an item's icon shows when its own icon fails to load, compared with assertNear.
     */
    private static final int ICON128 = 0xFF3F51B5;
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Some tests stop this server and start another; stopServer stops whichever is current.
     */
    private MoreAppsServer server;

    @Before
    public void serveTheCatalogue() throws Exception {
        // The list is fetched and shuffled as soon as the screen starts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = serve(new File("stubs/moreapps"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void backOnTheMainScreenOpensTheExitScreenAndClosesTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertEquals(Activity_Exit.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void listsTheOtherAppsOfTheServerWithNameAndIconLeavingItsOwnOut() throws Exception {
        GridView grid = start().findViewById(R.id.gridview_exit);
        // Maps each expected name to its icon colour; entries are removed as matched, so an empty
        // map at the end means each name appeared exactly once.
        Map<String, Integer> colours = new HashMap<>();
        colours.put("Photo Collage", 0xFFF44336);
        colours.put("Video Maker", 0xFF4CAF50);
        colours.put("Music Player", 0xFFFFC107);
        assertEquals(colours.size(), grid.getAdapter().getCount());
        // Icons appear after the grid lays out, so the test waits for three children; the product
        // is 0 while any icon still reads 0.
        Host.waitUntil(() -> grid.getChildCount() == 3 && iconColour(grid.getChildAt(0)) * iconColour(grid.getChildAt(1)) * iconColour(grid.getChildAt(2)) != 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            String name = ((TextView) grid.getChildAt(i).findViewById(R.id.bottom_name)).getText().toString();
            assertNear(colours.remove(name), iconColour(grid.getChildAt(i)));
        }
        assertTrue(colours.isEmpty());
    }

    @Test
    public void tappingAnAppAsksThenYesOpensItsStorePageAndNoCloses() throws Exception {
        GridView grid = start().findViewById(R.id.gridview_exit);
        Host.waitUntil(() -> grid.getChildCount() > 0);
        View card = grid.getChildAt(0).findViewById(R.id.card_view);
        String name = ((TextView) card.findViewById(R.id.bottom_name)).getText().toString();
        // The package is found by the name's index in the parallel list, since the grid's order is
        // shuffled.
        String packageName = Arrays.asList("com.example.photocollage", "com.example.videomaker", "com.example.musicplayer")
                .get(Arrays.asList("Photo Collage", "Video Maker", "Music Player").indexOf(name));

        card.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to open " + name + " in Google Play Store?", shadowOf(ask).getMessage().toString());
        // Yes starts a view intent on the market details URI for that app's package.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals("market://details?id=" + packageName, shadowOf(app).getNextStartedActivity().getDataString());

        card.performClick();
        ask = ShadowAlertDialog.getLatestAlertDialog();
        // No dismisses the dialog and starts nothing; the yes intent was already taken off the
        // queue, so the next started activity is null.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backShowsTheExitPanelWhoseButtonsGoHomeRateAndThankThenExit() {
        Activity_Exit exit = start();
        View panel = exit.findViewById(R.id.exit_lay);
        // The panel starts hidden.
        assertEquals(View.GONE, panel.getVisibility());
        exit.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // A second back while the panel shows keeps the same animation object, so the slide is not
        // restarted, and the screen does not finish.
        android.view.animation.Animation slide = panel.getAnimation();
        exit.onBackPressed();
        assertSame(slide, panel.getAnimation());
        assertFalse(exit.isFinishing());

        exit.findViewById(R.id.btnRate).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());

        // btnYes opens a thanks dialog naming the app; its feedback button opens the same store
        // page as rate, and its exit button dismisses it and finishes the screen.
        exit.findViewById(R.id.btnYes).performClick();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals("For using " + app.getString(R.string.app_name), ((TextView) thanks.findViewById(R.id.exit_msg)).getText().toString());
        thanks.findViewById(R.id.send_feedback).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        thanks.findViewById(R.id.exit_dialog).performClick();
        assertFalse(thanks.isShowing());
        assertTrue(exit.isFinishing());

        // A fresh exit screen checks btnNo, which starts MainActivity and finishes.
        Activity_Exit again = start();
        again.onBackPressed();
        again.findViewById(R.id.btnNo).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void withoutANetworkAnAlertShowsAndItsOkShowsTheExitPanel() {
        // Clearing the active network info makes the screen start offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity_Exit exit = start();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        // The alert's OK dismisses it and shows the exit panel directly.
        assertFalse(alert.isShowing());
        assertEquals(View.VISIBLE, exit.findViewById(R.id.exit_lay).getVisibility());
    }

    @Test
    public void withTheServerDownTheGridStaysEmptyAndThePanelWorks() {
        server.stop();
        Activity_Exit exit = start();
        GridView grid = exit.findViewById(R.id.gridview_exit);
        // With no server response no adapter is set at all, yet back still shows the panel.
        assertNull(grid.getAdapter());
        exit.onBackPressed();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.exit_lay).getVisibility());
    }

    @Test
    public void anEntryLackingAKeyEndsTheListAndAFailedIconFallsBackToIcon128() throws Exception {
        server.stop();
        File folder = temp.newFolder();
        // Three tab-separated rows of name, package and icon; Beta's row has no icon field.
        Files.write(new File(folder, "catalogue.tsv").toPath(),
                "Alpha\tcom.example.alpha\tmissing.png\nBeta\tcom.example.beta\nGamma\tcom.example.gamma\tmissing.png\n".getBytes());
        server = serve(folder);
        GridView grid = start().findViewById(R.id.gridview_exit);
        // Only Alpha is listed: the listing stops at Beta's incomplete row, so Gamma is dropped
        // though its row is complete.
        assertEquals(1, grid.getAdapter().getCount());
        Host.waitUntil(() -> grid.getChildCount() == 1 && iconColour(grid.getChildAt(0)) != 0);
        assertEquals("Alpha", ((TextView) grid.getChildAt(0).findViewById(R.id.bottom_name)).getText().toString());
        // Alpha's icon file is not in the folder, so its icon falls back to ICON128.
        assertNear(ICON128, iconColour(grid.getChildAt(0)));
    }

    /**
     * Starts a server on the folder and sets the static base URL to it; this must happen before
     * start so the screen fetches from this server.
     */
    private static MoreAppsServer serve(File folder) throws Exception {
        MoreAppsServer server = MoreAppsServer.start(folder);
        AppConfig.baseUrl = server.baseUrl();
        return server;
    }

    /**
     * Builds and sets up a new Activity_Exit, then calls Host.idle before returning it.
     */
    private Activity_Exit start() {
        Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class).setup().get();
        Host.idle();
        return exit;
    }

    /** The colours match but for the rounding of a decode. */
    private static void assertNear(int expected, int actual) {
        // Checks the blue, green and red bytes (shifts 0, 8 and 16) to within 7 each; alpha is not
        // compared.
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(Integer.toHexString(actual), Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) < 8);
        }
    }

    /** The colour at the middle of an item's icon, or 0 while it has none. */
    private static int iconColour(View item) {
        ImageView icon = item.findViewById(R.id.bottom_icon);
        if (!(icon.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
