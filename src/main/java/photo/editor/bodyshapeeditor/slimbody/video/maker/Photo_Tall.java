/*
 * Vertical stretch screen built around two CustomTallView instances that show the same bitmap. The
 * activity is both their global layout listener and the seek bar listener. Each layout pass pushes
 * originalBitmap into both views, and each seek bar change turns progress into a stretch factor
 * for tallView. originalBitmap starts as AppConfig.sharedBitmap and, after the first layout pass,
 * is reloaded from ImageCache under the key original. While saveButton is visible, onBackPressed
 * leaves the edit state instead of closing; onDestroy clears the cache and recycles the bitmap.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper.ImageCache;
import photo.editor.bodyshapeeditor.slimbody.video.maker.views.CustomSeekBar;
import photo.editor.bodyshapeeditor.slimbody.video.maker.views.CustomTallView;

public class Photo_Tall extends Activity implements ViewTreeObserver.OnGlobalLayoutListener, SeekBar.OnSeekBarChangeListener {


    public static boolean isTallMode = false;


    ImageView stretchButton;
    ImageView backButton;
    ImageView showOriginalButton;
    ImageView saveButton;
    TextView titleText;
    Typeface typeface;
    CustomTallView secondTallView;
    LinearLayout bottomBar;
    CustomSeekBar scaleSeekBar;
    LinearLayout scaleRangeLayout;
    ImageView commandButton;
    CustomTallView tallView;
    private Bitmap originalBitmap;
    InterstitialAd interstitialAd;
    /**
     * Lets the first layout pass use the bitmap taken from AppConfig in onCreate; later passes
     * read the cache.
     */
    private boolean firstLayout = true;

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new TallSaveAdListener(this));
    }

    private void logDisplayMetrics(Resources resources) {
        resources.getDisplayMetrics();
    }

    void resetScaleSeekBar(SeekBar seekBar) {
        // Detach the listener so the reset does not trigger onProgressChanged.
        seekBar.setOnSeekBarChangeListener(null);
        // Only the vertical scale bar is reset, to max 50 and progress 25, the neutral ratio 1.0;
        // with the listener detached, tallView's stretch factor is not updated by this reset.
        switch (seekBar.getId()) {
            case R.id.scale_verticle_range_bar:
                scaleSeekBar.setMax(50);
                seekBar.setProgress(25);
                break;
        }
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onBackPressed() {
        // A visible save button marks the edit state: back restores the original bitmap, hides the
        // overlay and edit controls and shows the bottom bar, consuming the press.
        if (saveButton.getVisibility() == View.VISIBLE) {
            tallView.setOverlayVisible(false);
            tallView.setBitmap(this.originalBitmap);
            scaleRangeLayout.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
            commandButton.setVisibility(View.GONE);
            showOriginalButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            return;
        }
        // Outside the edit state, the default back handling finishes the activity.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.photo_tall);
        loadInterstitialAd();
        commandButton = (ImageView) findViewById(R.id.imageView_command);
        scaleRangeLayout = (LinearLayout) findViewById(R.id.layout_vericle_scalerange);
        scaleSeekBar = (CustomSeekBar) findViewById(R.id.scale_verticle_range_bar);
        bottomBar = (LinearLayout) findViewById(R.id.bottombar);
        tallView = (CustomTallView) findViewById(R.id.custom_view);
        secondTallView = (CustomTallView) findViewById(R.id.custom_view2);
        saveButton = (ImageView) findViewById(R.id.imageView_Save);
        backButton = (ImageView) findViewById(R.id.imageView_back);
        showOriginalButton = (ImageView) findViewById(R.id.showorg);
        stretchButton = (ImageView) findViewById(R.id.imageView_Stretch);
        // Both views report to this activity, so onGlobalLayout runs for either one on every
        // layout pass, not just once.
        this.tallView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.secondTallView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        logDisplayMetrics(getResources());
        // Set before any layout pass, so the first onGlobalLayout call has a bitmap to hand to the
        // views.
        originalBitmap = AppConfig.sharedBitmap;
        // The range 0 to 50 maps through onProgressChanged to ratios 0.75 to 1.25, with the
        // starting 25 giving 1.0.
        scaleSeekBar.setMax(50);
        scaleSeekBar.setProgress(25);
        scaleSeekBar.setOnSeekBarChangeListener(this);
        secondTallView.setOverlayVisible(false);
        stretchButton.setOnClickListener(new TallStretchClickListener(this));
        commandButton.setOnClickListener(new TallResetClickListener(this));
        saveButton.setOnClickListener(new TallSaveClickListener(this));
        showOriginalButton.setOnTouchListener(new TallTouchListener(this));
        backButton.setOnClickListener(new TallBackButtonListener(this));
    }

    @Override
    protected void onDestroy() {
        // The cache is cleared and the bitmap recycled when the screen closes; the isRecycled
        // check keeps the same bitmap from being recycled twice.
        ImageCache.getInstance().clear();
        if (this.originalBitmap != null && !this.originalBitmap.isRecycled()) {
            this.originalBitmap.recycle();
            this.originalBitmap = null;
            System.gc();
        }
        super.onDestroy();
    }

    @Override
    public void onGlobalLayout() {
        if (this.firstLayout) {
            this.firstLayout = false;
        } else {
            this.originalBitmap = ImageCache.getInstance().get("original");
        }
        this.tallView.setBitmap(this.originalBitmap);
        this.secondTallView.setBitmap(this.originalBitmap);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 to 50 shifts to 75 to 125, so 0 gives ratio 0.75, 25 gives 1.0 and 50 gives
        // 1.25.
        int levelValue = progress + 75;
        switch (seekBar.getId()) {
            case R.id.scale_verticle_range_bar:
                float ratio = ((float) levelValue) / 100.0f;
                // With the bar's 0 to 50 range the ratio always falls inside this bound; it only
                // filters values if the range is widened.
                if (ratio > 0.0f && ratio < 2.0f) {
                    // Only tallView is stretched; secondTallView keeps its current state.
                    this.tallView.setStretchFactor(ratio);
                }
                Log.e("P", String.valueOf(ratio));
                return;
            default:
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
