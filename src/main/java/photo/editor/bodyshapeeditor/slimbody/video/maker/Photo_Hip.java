/*
 * Previews the same bulge distortion as Photo_Breast, but marks positions with two draggable
 * ImageViews moved by DragTouchListener instead of sticker views. applyFilterAt rebuilds the
 * filter around a view point from the radius and scale fields and the static photoBitmap's aspect
 * ratio, so that bitmap must be set first. onCreate binds the views, sets the seek bar ranges,
 * attaches listener objects holding this activity and posts a setup runnable after 500 ms.
 * scaleToFit needs maxWidth and maxHeight assigned beforehand.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import photo.editor.bodyshapeeditor.slimbody.video.maker.views.DragTouchListener;

@SuppressLint("NewApi")
public class Photo_Hip extends Activity {


    /**
     * Static, and separate from Photo_Breast's field of the same name; applyFilterAt reads its
     * size.
     */
    public static Bitmap photoBitmap;
    public static Bitmap savedBitmap;
    GPUImageView gpuImageView;
    int maxWidth, maxHeight;
    String appName;
    ImageView originalImage;
    SeekBar scaleSeekBar;

    float centerX;
    ImageView okButton;
    ImageView showOriginalButton;
    ImageView leftPosButton;
    ImageView rightPosButton;
    SeekBar radiusSeekBar;
    RelativeLayout topLayout;
    Typeface typeface;
    RelativeLayout relayLayout;
    RelativeLayout pickPosLayout;
    ImageView backButton;
    TextView titleText;
    InterstitialAd interstitialAd;
    ProgressDialog loadingDialog;
    GPUImageBulgeDistortionFilter slimFilter;
    float centerY;
    Handler handler = new Handler();
    /**
     * Defaults stand until changed; each applyFilterAt call reads these values afresh.
     */
    float radius = 0.1f;
    float scale = 0.0f;


    final void applyFilterAt(float x, float y) {
        // Tap coordinates become fractions of the view, e.g. y=400 in an 800-pixel-high view gives
        // 0.5.
        this.slimFilter = new GPUImageBulgeDistortionFilter(this.radius, this.scale, new PointF(x / this.gpuImageView.getWidth(), y / this.gpuImageView.getHeight()));
        // The width is cast to float first, so a 720x1280 photo gives 0.5625 rather than 0.
        this.slimFilter.setAspectRatio((float) photoBitmap.getWidth() / photoBitmap.getHeight());
        this.gpuImageView.setFilter(this.slimFilter);
        this.gpuImageView.requestRender();
    }

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new HipSaveAdListener(this));
    }

    // Scales the bitmap to fit inside maxWidth x maxHeight, keeping its aspect ratio.
    public Bitmap scaleToFit(Bitmap source) {
        int mW = this.maxWidth;
        int mH = this.maxHeight;
        int sW = source.getWidth();
        int sH = source.getHeight();
        int dW;
        int dH;
        // Square sources take this branch too: 800x800 in bounds 720x1000 gives 720x720.
        if (sW >= sH) {
            dW = mW;
            dH = (dW * sH) / sW;
            // If the height overflows after fitting the width, the width is scaled by mH/dH and
            // the height is pinned to mH.
            if (dH > mH) {
                dW = (mW * mH) / dH;
                dH = mH;
            }
        } else {
            dH = mH;
            dW = (dH * sW) / sH;
            // Too wide after fitting the height, e.g. 900x1000 in bounds 720x1000 gives dW 900, so
            // dH = 1000*720/900 = 800 and dW = 720.
            if (dW > mW) {
                dH = (mH * mW) / dW;
                dW = mW;
            }
        }
        return Bitmap.createScaledBitmap(source, dW, dH, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_hip);
        loadInterstitialAd();
        appName = getResources().getString(R.string.app_name);
        gpuImageView = (GPUImageView) findViewById(R.id.gpu);

        scaleSeekBar = (SeekBar) findViewById(R.id.scale);
        radiusSeekBar = (SeekBar) findViewById(R.id.radius);
        topLayout = (RelativeLayout) findViewById(R.id.toplay);
        relayLayout = (RelativeLayout) findViewById(R.id.relay);
        pickPosLayout = (RelativeLayout) findViewById(R.id.pickpos);
        okButton = (ImageView) findViewById(R.id.ok);
        backButton = (ImageView) findViewById(R.id.back);
        originalImage = (ImageView) findViewById(R.id.orgimg);
        showOriginalButton = (ImageView) findViewById(R.id.showorg);
        leftPosButton = (ImageView) findViewById(R.id.leftpos);
        rightPosButton = (ImageView) findViewById(R.id.rightpos);

        // The radius bar here runs only 0 to 30, starting at 10; the scale bar runs 0 to 60 from
        // 30.
        radiusSeekBar.setMax(30);
        radiusSeekBar.setProgress(10);
        scaleSeekBar.setMax(60);
        scaleSeekBar.setProgress(30);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading");
        okButton.setOnClickListener(new HipSaveClickListener(this));
        showOriginalButton.setOnTouchListener(new HipTouchPreviewListener(this));
        // Each DragTouchListener is given the view it moves, so the two markers drag
        // independently.
        leftPosButton.setOnTouchListener(new DragTouchListener(leftPosButton));
        rightPosButton.setOnTouchListener(new DragTouchListener(rightPosButton));
        pickPosLayout.setOnClickListener(new HipProcessClickListener(this));
        gpuImageView.setOnClickListener(new HipShowPanelClickListener(this));

        radiusSeekBar.setOnSeekBarChangeListener(new HipRadiusSeekBarListener(this));
        scaleSeekBar.setOnSeekBarChangeListener(new HipScaleSeekBarListener(this));

        backButton.setOnClickListener(new HipBackButtonListener(this));
        handler.postDelayed(new HipLayoutRunnable(this), 500);
    }
}
