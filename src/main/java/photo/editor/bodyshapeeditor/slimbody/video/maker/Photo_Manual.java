/*
 * Manual editing screen that plays a tutorial video the first time, choosing it by
 * Photo_Edit_Activity.selectedMode. Whether a tutorial is still due comes from the BS_CHANGE
 * preferences, keys first_manual and first_leg. Both default to true, so a fresh install shows the
 * tutorial. Each button gets a listener object holding this activity, and a runnable runs 500 ms
 * after onCreate. scaleBitmapToView fits a bitmap into a laid-out view.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("NewApi")
public class Photo_Manual extends Activity {


    RelativeLayout saveLayout;
    RelativeLayout tutorialLayout;
    ImageView originalImage;
    ImageView showOriginalButton;
    ImageView howButton;
    ImageView okButton;
    ImageView backButton;
    TextView titleText;
    Typeface typeface;
    String currentPath;
    Bitmap photoBitmap;
    /**
     * Obtained once in onCreate; values put through it are stored only after apply or commit.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor prefsEditor;
    /**
     * Both flags are read once in onCreate and are true when their key is absent.
     */
    boolean firstManualTutorial;
    boolean firstLegTutorial;
    InterstitialAd interstitialAd;
    Handler handler = new Handler();
    VideoView tutorialVideo;


    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new ManualSaveAdListener(this));
    }

    // Scales the bitmap to fit inside the view, keeping its aspect ratio.
    public Bitmap scaleBitmapToView(Bitmap source, View drawHere) {
        int maxWidth = drawHere.getWidth();
        int maxHeight = drawHere.getHeight();
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int newWidth;
        // Starting at the view height covers both cases where the height is the limit.
        int newHeight = maxHeight;
        // A 1200x900 source in a 600x800 view gives scaledHeight = 900*600/1200 = 450, which fits,
        // so the result is 600x450.
        if (sourceWidth >= sourceHeight) {
            int scaledHeight = sourceHeight * maxWidth / sourceWidth;
            if (scaledHeight > maxHeight) {
                newWidth = maxWidth * maxHeight / scaledHeight;
            } else {
                newHeight = scaledHeight;
                newWidth = maxWidth;
            }
        } else {
            // A 500x1000 source in a 600x800 view gives newWidth = 500*800/1000 = 400, which fits,
            // so the result is 400x800.
            newWidth = sourceWidth * maxHeight / sourceHeight;
            if (newWidth > maxWidth) {
                newHeight = maxHeight * maxWidth / newWidth;
                newWidth = maxWidth;
            }
        }
        return Bitmap.createScaledBitmap(source, newWidth, newHeight, true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_manual);
        loadInterstitialAd();
        saveLayout = (RelativeLayout) findViewById(R.id.savelay);
        tutorialLayout = (RelativeLayout) findViewById(R.id.tutorial_lay);
        originalImage = (ImageView) findViewById(R.id.origanal_image);
        showOriginalButton = (ImageView) findViewById(R.id.showorg);

        howButton = (ImageView) findViewById(R.id.how);
        okButton = (ImageView) findViewById(R.id.ok);
        backButton = (ImageView) findViewById(R.id.back);
        tutorialVideo = (VideoView) findViewById(R.id.videoView);
        // The video is sized against a 720x1280 reference, e.g. a 1080x1920 screen gives
        // 1080*500/720 = 750 by 1920*668/1280 = 1002 pixels, centred.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 500) / 720, (getResources().getDisplayMetrics().heightPixels * 668) / 1280);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tutorialVideo.setLayoutParams(layoutParams);
        preferences = getSharedPreferences("BS_CHANGE", MODE_PRIVATE);
        prefsEditor = preferences.edit();
        firstManualTutorial = preferences.getBoolean("first_manual", true);
        firstLegTutorial = preferences.getBoolean("first_leg", true);
        // selectedMode holds one value at a time, so at most one of these two tutorial blocks
        // runs.
        if (Photo_Edit_Activity.selectedMode == 0 && firstManualTutorial) {
            tutorialLayout.setVisibility(View.VISIBLE);
            tutorialVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131099649"));
            tutorialVideo.start();
            tutorialVideo.setOnCompletionListener(new ManualIntroCompletionListener(this));
        }
        if (Photo_Edit_Activity.selectedMode == 1 && firstLegTutorial) {
            tutorialLayout.setVisibility(View.VISIBLE);
            tutorialVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131099648"));
            tutorialVideo.start();
            tutorialVideo.setOnCompletionListener(new LegIntroCompletionListener(this));
        }

        howButton.setOnClickListener(new ManualVideoPlayClickListener(this));
        // Posted 500 ms later rather than run inside onCreate.
        handler.postDelayed(new ManualBitmapRunnable(this), 500);

        showOriginalButton.setOnTouchListener(new ManualTouchListener(this));
        okButton.setOnClickListener(new ManualSaveClickListener(this));

        backButton.setOnClickListener(new ManualBackButtonListener(this));
    }
}
