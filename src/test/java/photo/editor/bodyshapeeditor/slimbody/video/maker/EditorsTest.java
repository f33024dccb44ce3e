/*
 * Robolectric tests that drive the photo hub, Photo_Edit_Activity, into each body editor it
 * launches and back. Each test clicks a hub button, checks that the intent started for a result
 * names the expected editor, and builds that editor from the same intent. It then acts on the
 * editor's views with synthetic touches and seek-bar changes, feeds the editor's result back to
 * the hub, and checks the hub's photo and that it can still save. The photo reaches the hub
 * through the static AppConfig.sharedBitmap, and the editors expose static photoBitmap fields that
 * the tests read.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class EditorsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced by a fresh hub inside every assertHubStillSaves, so loops and later steps act on
     * the new instance, never on a saved reference.
     */
    private Photo_Edit_Activity hub;

    /**
     * Before every test, AsyncTasks run inline, AppConfig.sharedBitmap is set to a freshly decoded
     * photo, and a new hub is built and set up, so each test starts from the same unedited photo.
     */
    @Before
    public void openTheHubOnAPhoto() throws Exception {
        // The editors' background work runs at once, on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppConfig.sharedBitmap = BitmapFactory.decodeFile(Host.photo(app.getCacheDir(), "photo.jpg", 300, 200).getPath());
        hub = Robolectric.buildActivity(Photo_Edit_Activity.class).setup().get();
        Host.idleFor(500);
    }

    @Test
    public void breastAppliesTheBulgeAtBothStickersAndReturnsTheCapture() throws Exception {
        ActivityController<Photo_Breast> editor = open(hub.breastButton, Photo_Breast.class);
        Photo_Breast breast = editor.get();
        // The GPU view is sized exactly to the photo, so a position divided by these sizes gives
        // the filter's centre as a 0 to 1 fraction.
        float width = breast.gpuImageView.getWidth();
        float height = breast.gpuImageView.getHeight();
        assertEquals(Photo_Breast.photoBitmap.getWidth(), (int) width);
        assertEquals(Photo_Breast.photoBitmap.getHeight(), (int) height);
        // The first bulge has no strength yet.
        assertEquals(0.1f, breast.slimFilter.radius, 1e-6f);
        assertEquals(0.0f, breast.slimFilter.scale, 1e-6f);

        // Drag the right sticker 20 px left and 10 px down.
        drag(breast.rightSticker, breast.rightSticker.getposx(), breast.rightSticker.getposy(), -20, 10);
        // Breast radius is progress / 1000 and scale is progress / 100 - 0.3, so 120 gives 0.12
        // and 50 gives 0.2, as assertFilter checks.
        release(breast.radiusSeekBar, 120);
        release(breast.scaleSeekBar, 50);
        // The bulge centre is the right sticker's centre after the drag, as a fraction of the
        // view.
        assertFilter(breast.slimFilter, 0.12f, 0.2f, breast.rightSticker.getposx() / width, breast.rightSticker.getposy() / height);
        // The filter's aspect ratio is the photo's width over its height.
        assertEquals(Photo_Breast.photoBitmap.getWidth() / (float) Photo_Breast.photoBitmap.getHeight(), breast.slimFilter.aspectRatio, 1e-6f);
        // After the bars are released, the position panel is hidden.
        assertEquals(View.GONE, breast.pickPosLayout.getVisibility());

        // A tap on the result brings the panel back.
        breast.gpuImageView.performClick();
        assertEquals(View.VISIBLE, breast.pickPosLayout.getVisibility());

        breast.okButton.performClick();
        Bitmap result = returnToHub(editor);
        assertEquals(Photo_Breast.photoBitmap.getWidth(), result.getWidth());
        assertHubStillSaves();
    }

    @Test
    public void stickersTakeOnlyTouchesOnThemAndTheRestAppliesTheBulge() {
        Photo_Breast breast = open(hub.breastButton, Photo_Breast.class).get();
        float x = breast.leftSticker.getposx();
        drag(breast.leftSticker, x, breast.leftSticker.getposy(), 15, 0);
        assertEquals(x + 15, breast.leftSticker.getposx(), 1e-3f);

        // A tap away from both stickers reaches the panel beneath, which applies the bulge.
        GPUImageBulgeDistortionFilter before = breast.slimFilter;
        // (5, 5) is a corner of the panel away from both stickers, whose ACTION_DOWN returns false
        // outside the bitmap, so the touch falls through.
        tap(breast.pickPosLayout, 5, 5);
        // A new filter object replaces the old one, so the bulge is rebuilt, not changed in place.
        assertNotSame(before, breast.slimFilter);
        assertEquals(View.GONE, breast.pickPosLayout.getVisibility());
    }

    @Test
    public void hipsApplyTheBulgeAtThePositionButtonsKeptInsideThePanel() throws Exception {
        ActivityController<Photo_Hip> editor = open(hub.hipsButton, Photo_Hip.class);
        Photo_Hip hip = editor.get();
        float width = hip.gpuImageView.getWidth();
        float height = hip.gpuImageView.getHeight();

        // Dragged far past the panel's bottom right, the button stops at its edge.
        drag(hip.rightPosButton, hip.rightPosButton.getX() + 1, hip.rightPosButton.getY() + 1, 1000, 1000);
        // x is held at panel width minus button width, so the button's right edge meets the
        // panel's, and y likewise at the bottom.
        assertEquals(hip.pickPosLayout.getWidth() - hip.rightPosButton.getWidth(), hip.rightPosButton.getX(), 1e-3f);
        assertEquals(hip.pickPosLayout.getHeight() - hip.rightPosButton.getHeight(), hip.rightPosButton.getY(), 1e-3f);

        release(hip.radiusSeekBar, 20);
        release(hip.scaleSeekBar, 0);
        // Hip radius 0.1 + 20 / 100 gives 0.3, and scale 0 gives -0.3. The editor adds 100 to the
        // button's y before dividing by the view height.
        assertFilter(hip.slimFilter, 0.3f, -0.3f, hip.rightPosButton.getX() / width, (100 + hip.rightPosButton.getY()) / height);

        hip.okButton.performClick();
        assertEquals(Photo_Hip.photoBitmap.getWidth(), returnToHub(editor).getWidth());
        assertHubStillSaves();
    }

    @Test
    public void seekBarsMapToRadiusAndScaleOverTheirWholeRange() {
        Photo_Breast breast = open(hub.breastButton, Photo_Breast.class).get();
        // Breast radius is progress / 1000, so 150 gives 0.15 and 0 gives 0.
        breast.radiusSeekBar.setProgress(150);
        assertEquals(0.15f, breast.radius, 1e-6f);
        breast.radiusSeekBar.setProgress(0);
        assertEquals(0.0f, breast.radius, 1e-6f);
        // Scale is progress / 100 - 0.3, so 0 gives -0.3 and 60 gives 0.3.
        breast.scaleSeekBar.setProgress(0);
        assertEquals(-0.3f, breast.scale, 1e-6f);
        breast.scaleSeekBar.setProgress(60);
        assertEquals(0.3f, breast.scale, 1e-6f);

        Photo_Hip hip = open(hub.hipsButton, Photo_Hip.class).get();
        // Hip radius is 0.1 + progress / 100, so 0 gives 0.1 and 30 gives 0.4, never reaching 0.
        hip.radiusSeekBar.setProgress(0);
        assertEquals(0.1f, hip.radius, 1e-6f);
        hip.radiusSeekBar.setProgress(30);
        assertEquals(0.4f, hip.radius, 1e-6f);
    }

    @Test
    public void manualWarpsTheMeshTowardsTheFingerAndReturnsTheWarpedCapture() throws Exception {
        ActivityController<Photo_Manual> editor = open(hub.manualButton, Photo_Manual.class);
        Photo_Manual manual = editor.get();
        Bitmap before = manual.photoBitmap;
        // The mesh view is taken as the first child of saveLayout.
        View mesh = manual.saveLayout.getChildAt(0);
        // Pull at a point left of the line between red and blue.
        drag(mesh, before.getWidth() * 0.45f, before.getHeight() / 2f, -5, 0);

        manual.okButton.performClick();
        // The editor's layout may go before the hub takes the capture.
        editor.pause().stop().destroy();
        Bitmap result = returnToHub(editor);
        assertEquals(before.getWidth(), result.getWidth());
        // Counts points on the middle row whose lowest byte, blue in an ARGB int, differs by more
        // than 64 between before and after. At least one must differ for the warp to count.
        int changed = 0;
        for (int x = 0; x < before.getWidth(); x++) {
            if (Math.abs((before.getPixel(x, before.getHeight() / 2) & 0xFF) - (result.getPixel(x, result.getHeight() / 2) & 0xFF)) > 64) {
                changed++;
            }
        }
        assertTrue(changed > 0);
        assertHubStillSaves();
    }

    @Test
    public void eachModePlaysItsTutorialUntilItEndsOnceAndHowReplaysItWithoutTheFlag() {
        // Buttons and clip ids are paired by index, and both modes open Photo_Manual; the ids are
        // compared as raw numbers in the URI.
        int[] buttons = {R.id.btn_manual, R.id.btn_legs};
        String[] clips = {"2131099649", "2131099648"};
        for (int mode = 0; mode < 2; mode++) {
            String clip = "android.resource://" + app.getPackageName() + "/" + clips[mode];
            Photo_Manual first = open(hub.findViewById(buttons[mode]), Photo_Manual.class).get();
            // On a first open the tutorial is showing and its clip is set.
            assertEquals(View.VISIBLE, first.tutorialLayout.getVisibility());
            assertEquals(clip, shadowOf(first.tutorialVideo).getVideoURIString());
            // A replay's end hides the tutorial but stores nothing, so it plays again next time.
            first.howButton.performClick();
            shadowOf(first.tutorialVideo).getOnCompletionListener().onCompletion(null);
            assertEquals(View.GONE, first.tutorialLayout.getVisibility());

            // Because the replay stored nothing, the second open still plays the clip, and this
            // time its completion is a normal end.
            Photo_Manual second = open(hub.findViewById(buttons[mode]), Photo_Manual.class).get();
            assertEquals(clip, shadowOf(second.tutorialVideo).getVideoURIString());
            shadowOf(second.tutorialVideo).getOnCompletionListener().onCompletion(null);
            assertEquals(View.GONE, second.tutorialLayout.getVisibility());

            // After that normal end the third open skips the tutorial: it stays hidden with no
            // video set until the how button shows it and loads the clip again.
            Photo_Manual third = open(hub.findViewById(buttons[mode]), Photo_Manual.class).get();
            assertEquals(View.GONE, third.tutorialLayout.getVisibility());
            assertNull(shadowOf(third.tutorialVideo).getVideoURIString());
            third.howButton.performClick();
            assertEquals(View.VISIBLE, third.tutorialLayout.getVisibility());
            assertEquals(clip, shadowOf(third.tutorialVideo).getVideoURIString());
        }
    }

    @Test
    public void showOriginalShowsTheUneditedPhotoWhilePressed() {
        Photo_Manual manual = open(hub.manualButton, Photo_Manual.class).get();
        // Only DOWN and UP are sent; the original shows on DOWN and hides again on UP.
        touch(manual.showOriginalButton, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(View.VISIBLE, manual.originalImage.getVisibility());
        touch(manual.showOriginalButton, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(View.GONE, manual.originalImage.getVisibility());
    }

    @Test
    public void tallerStretchesTheBandsBetweenTheLinesAndReturnsATallerPhoto() throws Exception {
        ActivityController<Photo_Tall> editor = open(hub.tallerButton, Photo_Tall.class);
        Photo_Tall tall = editor.get();
        // The first tap only sets the stretch type; the next opens adjust mode.
        tall.stretchButton.performClick();
        assertEquals(View.GONE, tall.scaleRangeLayout.getVisibility());
        assertEquals(0, lines(tall.tallView));
        tall.stretchButton.performClick();
        Host.idle();
        assertEquals(View.VISIBLE, tall.scaleRangeLayout.getVisibility());
        // Adjust mode starts the bar at 25.
        assertEquals(25, tall.scaleSeekBar.getProgress());
        // The outline's top and bottom edges and the four lines.
        assertEquals(6, lines(tall.tallView));
        // The unstretched result is kept to compare sizes after the stretch.
        Bitmap shown = tall.tallView.getFinalBit();

        // The vertical bar's top is its end, 1.25; a tap just below it gives 1.24.
        tap(tall.scaleSeekBar, 1, tall.scaleSeekBar.getHeight() * 0.03f);
        // The tap at 3% of the bar's height lands one step below the end.
        assertEquals(49, tall.scaleSeekBar.getProgress());
        Bitmap stretched = tall.tallView.getFinalBit();
        assertEquals(shown.getWidth(), stretched.getWidth());
        // The stretch keeps the width and adds height only.
        assertTrue(stretched.getHeight() > shown.getHeight());
        // The pieces fill the result down to its last row.
        for (int x = 0; x < stretched.getWidth(); x++)
            assertEquals(0xFF, Color.alpha(stretched.getPixel(x, stretched.getHeight() - 1)));

        // While held, the second view is shown in place of the tall view; INVISIBLE rather than
        // GONE keeps each view's layout space.
        touch(tall.showOriginalButton, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(View.VISIBLE, tall.secondTallView.getVisibility());
        assertEquals(View.INVISIBLE, tall.tallView.getVisibility());
        touch(tall.showOriginalButton, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(View.INVISIBLE, tall.secondTallView.getVisibility());
        assertEquals(View.VISIBLE, tall.tallView.getVisibility());

        // The command button ends adjust mode: the lines go.
        tall.commandButton.performClick();
        assertEquals(0, lines(tall.tallView));

        // The hub's current photo is kept to compare aspect ratios after the result comes back.
        Bitmap before = ((BitmapDrawable) hub.originalImageView.getDrawable()).getBitmap();
        tall.saveButton.performClick();
        // Save puts the very same stretched bitmap object into AppConfig.sharedBitmap, the static
        // field setUp filled before the hub started.
        assertSame(stretched, AppConfig.sharedBitmap);
        // The hub fits the taller photo into its frame.
        Bitmap result = returnToHub(editor);
        // A taller result has a larger height to width ratio than the photo the hub showed before.
        assertTrue(result.getHeight() / (float) result.getWidth() > before.getHeight() / (float) before.getWidth());
        assertHubStillSaves();
    }

    @Test
    public void tallStretchFactorStaysWithinItsBoundsAndBackWhileAdjustingRestores() {
        Photo_Tall tall = adjusting();
        Bitmap shown = tall.tallView.getFinalBit();
        // Progress 0 gives the shortest result, shorter than the unstretched picture, so the
        // factor can go below 1.
        tall.scaleSeekBar.setProgress(0);
        int shortest = tall.tallView.getFinalBit().getHeight();
        assertTrue(shortest < shown.getHeight());
        // A factor of 0.5 gives the same height as progress 0, so the factor is held at that lower
        // bound.
        tall.tallView.setStretchFactor(0.5f);
        assertEquals(shortest, tall.tallView.getFinalBit().getHeight());

        // The first back while adjusting leaves adjust mode, restoring the unstretched height, the
        // lines, the bar and the bottom bar; only the second back finishes.
        tall.onBackPressed();
        assertFalse(tall.isFinishing());
        assertEquals(shown.getHeight(), tall.tallView.getFinalBit().getHeight());
        assertEquals(0, lines(tall.tallView));
        assertEquals(View.GONE, tall.scaleRangeLayout.getVisibility());
        assertEquals(View.VISIBLE, tall.bottomBar.getVisibility());
        tall.onBackPressed();
        assertTrue(tall.isFinishing());
    }

    @Test
    public void tallLinesMoveOnlyWithinThePictureAndBoundTheStretchedBands() {
        Photo_Tall tall = adjusting();
        // getimgrect gives the picture's rectangle in the view; the test takes the first line to
        // lie a fifth of its height below the top.
        RectF picture = tall.tallView.getimgrect();
        float firstLine = picture.top + picture.height() / 5;
        // The height at progress 50 is recorded to compare after each drag.
        tall.scaleSeekBar.setProgress(50);
        int stretched = tall.tallView.getFinalBit().getHeight();

        // Dragged past the picture's top, the first line stays where it was.
        drag(tall.tallView, picture.centerX(), firstLine, 0, -1000);
        // Setting 49 then 50 forces a change, since SeekBar does not report a progress it already
        // has, so the stretch is recomputed with the lines' current places.
        tall.scaleSeekBar.setProgress(49);
        tall.scaleSeekBar.setProgress(50);
        // An equal height shows the line did not move.
        assertEquals(stretched, tall.tallView.getFinalBit().getHeight());

        // Dragged up inside the picture, it widens the bands that stretch.
        drag(tall.tallView, picture.centerX(), firstLine, 0, -20);
        tall.scaleSeekBar.setProgress(49);
        tall.scaleSeekBar.setProgress(50);
        // Moving the first line up 20 px lengthens the span that stretches, so the result grows
        // taller.
        assertTrue(tall.tallView.getFinalBit().getHeight() > stretched);
    }

    @Test
    public void backFromEachEditorLeavesTheHubsPhotoAndItStillSaves() throws Exception {
        // Buttons and editors are paired by index; the manual and legs buttons both open
        // Photo_Manual.
        int[] buttons = {R.id.btn_breast, R.id.btn_hips, R.id.btn_manual, R.id.btn_legs, R.id.btn_taller};
        Class<?>[] editors = {Photo_Breast.class, Photo_Hip.class, Photo_Manual.class, Photo_Manual.class, Photo_Tall.class};
        for (int i = 0; i < buttons.length; i++) {
            Bitmap shown = ((BitmapDrawable) hub.originalImageView.getDrawable()).getBitmap();
            ActivityController<? extends Activity> editor = open(hub.findViewById(buttons[i]), editors[i].asSubclass(Activity.class));
            // Back finishes each editor; after its result reaches the hub, the hub must show the
            // same, unrecycled bitmap and still save.
            editor.get().onBackPressed();
            assertTrue(editor.get().isFinishing());
            returnToHub(editor);
            assertSame(shown, ((BitmapDrawable) hub.originalImageView.getDrawable()).getBitmap());
            assertFalse(shown.isRecycled());
            assertHubStillSaves();
        }
    }

    /** Opens the taller editor in adjust mode, laid out as the user sees it. */
    private Photo_Tall adjusting() {
        Photo_Tall tall = open(hub.tallerButton, Photo_Tall.class).get();
        tall.stretchButton.performClick();
        tall.stretchButton.performClick();
        Host.idle();
        return tall;
    }

    /**
     * Clicks the hub button, takes the next intent started for a result, checks it names
     * editorClass, and builds the editor from that same intent so its extras arrive. setup takes
     * the editor through create, start and resume.
     */
    private <T extends Activity> ActivityController<T> open(View button, Class<T> editorClass) {
        button.performClick();
        IntentForResult request = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(editorClass.getName(), request.intent.getComponent().getClassName());
        ActivityController<T> editor = Robolectric.buildActivity(editorClass, request.intent).setup();
        Host.idleFor(500);
        return editor;
    }

    /** Hands the editor's result to the hub, then closes the editor if it is still open; the hub's photo afterwards. */
    private Bitmap returnToHub(ActivityController<? extends Activity> editor) {
        Activity activity = editor.get();
        // The editor's own intent is the request intent, which lets the hub match the result to
        // the request code it started with.
        shadowOf(hub).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        Host.idle();
        // Some tests have already destroyed the editor, so the controller only tears it down when
        // it is still alive.
        if (!activity.isDestroyed())
            editor.pause().stop().destroy();
        Host.idle();
        return ((BitmapDrawable) hub.originalImageView.getDrawable()).getBitmap();
    }

    /**
     * Clicks the hub's OK and checks the file at savedImagePath is not empty; File.length gives 0
     * for a missing file, so this also checks it exists. The hub is then rebuilt, so callers must
     * not keep the old one.
     */
    private void assertHubStillSaves() {
        hub.okButton.performClick();
        assertTrue(new File(hub.savedImagePath).length() > 0);
        hub = Robolectric.buildActivity(Photo_Edit_Activity.class).setup().get();
        Host.idleFor(500);
    }

    /**
     * Compares all four bulge parameters to within 1e-6; centre values are fractions of the view's
     * size.
     */
    private static void assertFilter(GPUImageBulgeDistortionFilter filter, float radius, float scale, float centreX, float centreY) {
        assertEquals(radius, filter.radius, 1e-6f);
        assertEquals(scale, filter.scale, 1e-6f);
        assertEquals(centreX, filter.center.x, 1e-6f);
        assertEquals(centreY, filter.center.y, 1e-6f);
    }

    /** The pink lines the view draws across its middle column. */
    private static int lines(View view) {
        // Renders the view into an offscreen bitmap of its own size, so the count reflects what
        // draw produces.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        int lines = 0;
        boolean onLine = false;
        // Walks the middle column top to bottom and counts a run of pink pixels once, on its first
        // row, so a line several pixels thick counts as one.
        for (int y = 0; y < drawn.getHeight(); y++) {
            int pixel = drawn.getPixel(drawn.getWidth() / 2, y);
            boolean pink = Color.red(pixel) > 200 && Color.green(pixel) < 80 && Color.blue(pixel) > 60;
            if (pink && !onLine) {
                lines++;
            }
            onLine = pink;
        }
        return lines;
    }

    /**
     * setProgress alone fires only onProgressChanged, so onStopTrackingTouch is called by hand, as
     * a finger lifting off the bar would.
     */
    private static void release(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        Host.idle();
    }

    /**
     * A view that adds each move's offset, as StickerView does, ends dx, dy from its start: for dx
     * 15 the two moves add 7.5 each.
     */
    private static void drag(View view, float x, float y, float dx, float dy) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        touch(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
        Host.idle();
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        Host.idle();
    }

    /**
     * Builds an event with equal down and event times and no meta state, dispatches it so touch
     * listeners and onTouchEvent run as for a real touch, then recycles it back to the pool
     * MotionEvent.obtain draws from.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
