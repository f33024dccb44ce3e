/*
 * Checks the saved-photos list against files written straight into the save folder. It covers
 * which files are listed and in what order, how row sizes read, and what each row's buttons do.
 * Each test writes its files before it builds the list screen. The helpers at the end flatten the
 * list's views into rows and make files of exact lengths.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsTheSavedJpegsOverOneKilobyteInDescendingNameOrder() throws Exception {
        Host.photo(Host.saveFolder(), "img_1.jpg", 300, 200);
        Host.photo(Host.saveFolder(), "img_3.jpg", 300, 200);
        // At 16 by 16 pixels the JPEG compresses to well under 1024 bytes, so it must be left out
        // even though its name fits.
        Host.photo(Host.saveFolder(), "img_2.jpg", 16, 16); // under 1 KB
        Host.photo(Host.saveFolder(), "img_10.jpg", 300, 200);
        Host.photo(Host.saveFolder(), "notes.png", 300, 200);
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();

        List<View> rows = rows(creations);
        // Names compare as strings, not numbers. img_3 sorts above img_10 because '3' is above
        // '1', and img_10 sorts above img_1 because '0' is above '.'. img_2 and the PNG file do
        // not appear.
        String[] names = {"img_3.jpg", "img_10.jpg", "img_1.jpg"};
        assertEquals(names.length, rows.size());
        for (int i = 0; i < names.length; i++) {
            assertEquals("Name  :  " + names[i], text(rows.get(i), R.id.txtTitle));
            // A 300 by 200 two-colour JPEG lands between 1 and 2 KB, shown with at most two
            // decimals.
            assertTrue(text(rows.get(i), R.id.img_size).matches("Size  :  1(\\.\\d{1,2})? KB"));
        }
        assertEquals(View.GONE, creations.findViewById(R.id.noimage).getVisibility());
    }

    @Test
    public void withNoPhotosTheEmptyPanelShowsAndBackCloses() {
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, creations.findViewById(R.id.noimage).getVisibility());
        assertTrue(rows(creations).isEmpty());
        creations.findViewById(R.id.iv_back).performClick();
        assertTrue(creations.isFinishing());
    }

    @Test
    public void sizeTextSwitchesUnitsAboveEachThresholdAndIsEmptyWithoutAFile() throws Exception {
        // The adapter is built with a null first argument and an empty list, only so that
        // formatFileSize can be called on files made by sized().
        CreationAdapter adapter = new CreationAdapter(null, app, new ArrayList());
        long[] lengths = {1024, 1025, 1536, 1048576, 1048577, 1572864};
        // Exactly 1024 bytes stays in bytes and 1048576 bytes stays in KB, so each larger unit
        // starts strictly above its threshold. 1025 / 1024 = 1.0009 prints as 1, and 1536 / 1024 =
        // 1.5 keeps one digit.
        String[] texts = {"1024 B", "1 KB", "1.5 KB", "1024 KB", "1 MB", "1.5 MB"};
        for (int i = 0; i < lengths.length; i++) {
            assertEquals(texts[i], adapter.formatFileSize(sized(lengths[i])));
        }
        // 1100 / 1024 = 1.0742, which rounds to two decimals as 1.07.
        assertEquals("1.07 KB", adapter.formatFileSize(sized(1100)));
        // A photo deleted since the list was read, or a folder, binds with no size.
        assertEquals("", adapter.formatFileSize(new File(app.getCacheDir(), "gone.jpg")));
        assertEquals("", adapter.formatFileSize(app.getCacheDir()));
    }

    @Test
    public void rowEnlargesSharesAndSendsThePhoto() throws Exception {
        File photo = Host.photo(Host.saveFolder(), "img_5.jpg", 300, 200);
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        View row = rows(creations).get(0);

        // Clicking the image opens a dialog holding an enlarged copy, and that dialog is read back
        // as the latest one shown.
        row.findViewById(R.id.iv_creationimage).performClick();
        ImageView zoom = ShadowDialog.getLatestDialog().findViewById(R.id.iv_creationzoom);
        assertNotNull(zoom.getDrawable());

        row.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals("Share Image using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real send intent, which is checked by the same rules as the direct
        // sends.
        SaveAndShareTest.assertSentPhoto(chooser.getParcelableExtra(Intent.EXTRA_INTENT), photo);

        SaveAndShareTest.assertEachAppGetsThePhoto(row, new int[] {R.id.imgWhats, R.id.imgFb, R.id.imgInsta}, photo);
    }

    @Test
    public void deleteAsksThenYesRemovesTheFileAndNoKeepsIt() throws Exception {
        File kept = Host.photo(Host.saveFolder(), "img_1.jpg", 300, 200);
        File deleted = Host.photo(Host.saveFolder(), "img_2.jpg", 300, 200);
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();

        // The rows run img_2 then img_1, so row 1 is the file meant to survive, and refusing first
        // proves that No deletes nothing.
        rows(creations).get(1).findViewById(R.id.imgDelete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want delete this?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertTrue(kept.exists());

        // Here row 0 is img_2. After Yes and the posted work run, the list is read again and must
        // have dropped that row.
        rows(creations).get(0).findViewById(R.id.imgDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertFalse(deleted.exists());
        assertTrue(kept.exists());
        List<View> rows = rows(creations);
        assertEquals(1, rows.size());
        assertEquals("Name  :  img_1.jpg", text(rows.get(0), R.id.txtTitle));
    }

    /** The item views the list shows, top to bottom. */
    private static List<View> rows(MyCreationActivity creations) {
        List<View> items = new ArrayList<>();
        // The recycler's first child holds the rows and each row holds the item views, so two
        // levels are flattened in display order.
        ViewGroup rows = (ViewGroup) creations.recyclerView.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                items.add(row.getChildAt(j));
            }
        }
        return items;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private File sized(long length) throws Exception {
        // createTempFile gives a fresh name on each call, and setLength fixes the size exactly
        // without writing content, so only the length drives the formatted text.
        File file = File.createTempFile("size", ".jpg", app.getCacheDir());
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }
}
