/*
 * Hub screen that shows AppConfig.sharedBitmap, opens the body editors and saves the displayed
 * result as a JPEG. Each button gets a listener object holding this activity. onActivityResult
 * only acts on editRequestCode with RESULT_OK: it rescales the shared bitmap to topLayout and
 * resizes originalImageView to match. saveImage captures originalImageView through its drawing
 * cache, writes it into the folder chosen by getSaveFolder in onCreate, and asks the media scanner
 * to index it. Photo_Manual reads the static selectedMode and picks its tutorial for values 0 and
 * 1.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;

@SuppressLint("NewApi")
public class Photo_Edit_Activity extends Activity {


    ImageView manualButton;
    ImageView legsButton;
    ImageView tallerButton;

    ImageView breastButton;
    ImageView hipsButton;
    ImageView originalImageView;
    ImageView okButton;
    ImageView backButton;

    TextView titleText;
    RelativeLayout topLayout;
    File saveFolder;
    /**
     * Static and shared across activities; Photo_Manual checks it for 0 and 1.
     */
    public static int selectedMode = 0;
    String savedImagePath;
    Uri savedImageUri;

    private InterstitialAd interstitialAd;

    /**
     * Request code compared in onActivityResult; results carrying any other code are ignored.
     */
    int editRequestCode = 1111;
    Handler handler = new Handler();


    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new EditActivityAdListener(this));
    }


    /**
     * Returns true only when the JPEG was written; any exception ends in the catch and returns
     * false, including a null saveFile when the folder is missing.
     */
    final boolean saveImage() {
        File saveFile;
        boolean saved = true;
        if (saveFolder == null || !saveFolder.exists()) {
            saveFile = null;
        } else {
            // Names take the form img_ plus the current milliseconds plus .jpg, so saves made in
            // different milliseconds get different files.
            saveFile = new File(saveFolder, "img_" + System.currentTimeMillis() + ".jpg");
        }

        try {
            Bitmap bitmap = captureOriginalImage();
            // The uri and path fields are set before the write, so they hold the new name even if
            // compressing or writing then fails.
            savedImageUri = Uri.parse("file://" + saveFile.getPath());
            savedImagePath = saveFile.getPath().toString();
            FileOutputStream out = new FileOutputStream(saveFile);
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // Scanning adds the new file to the media store so gallery apps can list it; no
            // completion callback is passed.
            MediaScannerConnection.scanFile(this, new String[]{saveFile.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            return saved;
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }
        return saved;
    }


    /**
     * Picks a folder named after the app under external storage and creates it if needed; if it
     * cannot be created, the storage root itself is returned.
     */
    private File getSaveFolder() {
        File parent;
        File folder;
        if (Build.VERSION.SDK_INT < 8) {
            parent = Environment.getExternalStorageDirectory();
        } else {
            parent = Environment.getExternalStorageDirectory();
        }
        if (parent == null) {
            folder = Environment.getExternalStorageDirectory();
        } else {
            folder = new File(parent, getResources().getString(R.string.app_name));
            if (!folder.exists() && !folder.mkdirs()) {
                folder = Environment.getExternalStorageDirectory();
            }
        }
        return folder;
    }

    // Scales the bitmap to fit inside the view, keeping its aspect ratio.
    public Bitmap scaleBitmapToView(Bitmap source, View drawHere) {
        // The view must be laid out; before that its width and height are 0, and
        // createScaledBitmap rejects a zero size.
        int maxWidth = drawHere.getWidth();
        int maxHeight = drawHere.getHeight();
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int newWidth;
        // Starting at the view height covers both cases where the height is the limit, so those
        // branches only set the width.
        int newHeight = maxHeight;
        // For a 720x400 view and a 1000x800 source, scaledHeight = 800*720/1000 = 576 exceeds 400,
        // so the width shrinks to 720*400/576 = 500 and the height stays 400.
        if (sourceWidth >= sourceHeight) {
            int scaledHeight = sourceHeight * maxWidth / sourceWidth;
            if (scaledHeight > maxHeight) {
                newWidth = maxWidth * maxHeight / scaledHeight;
            } else {
                newHeight = scaledHeight;
                newWidth = maxWidth;
            }
        } else {
            // A 600x1200 source in a 720x1000 view becomes 1000 tall and 600*1000/1200 = 500 wide.
            newWidth = sourceWidth * maxHeight / sourceHeight;
            if (newWidth > maxWidth) {
                newHeight = maxHeight * maxWidth / newWidth;
                newWidth = maxWidth;
            }
        }
        return Bitmap.createScaledBitmap(source, newWidth, newHeight, true);
    }

    protected void requestNewAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Does nothing while no ad has loaded, so callers need no check of their own.
     */
    protected void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public Bitmap captureOriginalImage() {
        originalImageView.postInvalidate();
        // The drawing cache renders the view as displayed, so the capture has the view's size,
        // which onActivityResult sets to the scaled bitmap's size.
        originalImageView.setDrawingCacheEnabled(true);
        originalImageView.buildDrawingCache();
        // The bitmap is made before destroyDrawingCache releases the cache it is created from.
        Bitmap croppedBitmap = Bitmap.createBitmap(originalImageView.getDrawingCache());
        originalImageView.destroyDrawingCache();
        return croppedBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is taken, so a cancelled editor leaves the shared bitmap alone.
        if (resultCode == RESULT_OK && requestCode == editRequestCode) {
            // The static reference is replaced, so later readers of AppConfig.sharedBitmap see the
            // view-sized version.
            AppConfig.sharedBitmap = scaleBitmapToView(AppConfig.sharedBitmap, topLayout);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppConfig.sharedBitmap.getWidth(), AppConfig.sharedBitmap.getHeight());
            // Centred, the image view is sized to the scaled bitmap and
            // centred.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            originalImageView.setLayoutParams(params);
            originalImageView.setImageBitmap(AppConfig.sharedBitmap);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_edit_main);

        loadInterstitialAd();

        saveFolder = getSaveFolder();
        originalImageView = (ImageView) findViewById(R.id.origanal_image);
        okButton = (ImageView) findViewById(R.id.ok);
        backButton = (ImageView) findViewById(R.id.back);
        breastButton = (ImageView) findViewById(R.id.btn_breast);
        hipsButton = (ImageView) findViewById(R.id.btn_hips);
        manualButton = (ImageView) findViewById(R.id.btn_manual);
        tallerButton = (ImageView) findViewById(R.id.btn_taller);
        legsButton = (ImageView) findViewById(R.id.btn_legs);
        topLayout = (RelativeLayout) findViewById(R.id.toplay);
        titleText = (TextView) findViewById(R.id.title);
        // setLetterSpacing exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            titleText.setLetterSpacing(0.1f);
        }
        // The runnable is posted with a 500 ms delay instead of running inside onCreate.
        handler.postDelayed(new PhotoEditRunnable(this), 500);

        hipsButton.setOnClickListener(new OpenHipEditorClickListener(this));

        breastButton.setOnClickListener(new OpenBreastEditorClickListener(this));

        manualButton.setOnClickListener(new OpenManualEditorClickListener(this));

        legsButton.setOnClickListener(new OpenManualEditorSecondaryClickListener(this));

        tallerButton.setOnClickListener(new OpenTallEditorClickListener(this));

        okButton.setOnClickListener(new ShareClickListener(this));

        backButton.setOnClickListener(new BackClickListener(this));
    }
}
