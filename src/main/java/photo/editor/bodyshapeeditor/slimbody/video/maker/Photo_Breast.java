/*
 * Previews a GPUImage bulge distortion on a photo in a GPUImageView, with two circle StickerView
 * markers laid over the image. applyFilterAt builds a new filter from the radius and scale fields
 * and a view point. It takes the aspect ratio from the static photoBitmap, so that bitmap must be
 * set before the method runs. onCreate binds the views, sets the seek bar ranges, gives each
 * control a listener object holding this activity, and posts a setup runnable half a second later.
 * scaleToFit needs maxWidth and maxHeight, which are not assigned here, so they must be filled
 * before it is called.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import photo.editor.bodyshapeeditor.slimbody.video.maker.sticker.StickerView;

@SuppressLint("NewApi")
public class Photo_Breast extends Activity {

    /**
     * Static, so it outlives any one activity instance and is shared with whatever code sets it;
     * applyFilterAt reads its width and height.
     */
    public static Bitmap photoBitmap;
    public static Bitmap savedBitmap;
    ImageView backButton;
    RelativeLayout topLayout;
    Typeface typeface;
    RelativeLayout relayLayout;
    RelativeLayout pickPosLayout;
    SeekBar radiusSeekBar;
    SeekBar scaleSeekBar;
    /**
     * Bounds for scaleToFit; they stay 0 until assigned, and a 0 bound gives a 0 target size,
     * which createScaledBitmap rejects.
     */
    int maxWidth, maxHeight;
    String appName;
    ImageView originalImage;
    float centerY;
    ImageView okButton;
    ImageView showOriginalButton;
    TextView titleText;
    GPUImageView gpuImageView;
    ProgressDialog loadingDialog;
    FrameLayout stickerContainer;
    StickerView leftSticker;
    StickerView rightSticker;
    float centerX;
    /**
     * Created with the activity, so it posts to the thread that built it, which for an Android
     * activity is the main thread.
     */
    Handler handler = new Handler();


    InterstitialAd interstitialAd;
    GPUImageBulgeDistortionFilter slimFilter;
    /**
     * Filter inputs; a change only shows on the next applyFilterAt call, since the filter is
     * rebuilt from these values each time.
     */
    float radius = 0.1f;
    float scale = 0.0f;

    final void applyFilterAt(float x, float y) {
        // The centre is passed as a fraction of the view size, e.g. a tap at x=270 in a
        // 540-pixel-wide view becomes 0.5; the view must already be laid out, since a zero width
        // makes the float division infinite.
        slimFilter = new GPUImageBulgeDistortionFilter(radius, scale, new PointF(x / gpuImageView.getWidth(), y / gpuImageView.getHeight()));
        // The cast makes the division floating point, so a 1080x720 photo gives 1.5 rather than an
        // integer 1.
        slimFilter.setAspectRatio((float) photoBitmap.getWidth() / photoBitmap.getHeight());
        // Each call replaces the previous filter instead of stacking on it, and requestRender
        // redraws with the new one.
        gpuImageView.setFilter(slimFilter);
        gpuImageView.requestRender();
    }

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new PhotoBreastAdListener(this));
    }


    // Scales the bitmap to fit inside maxWidth x maxHeight, keeping its aspect ratio.
    public Bitmap scaleToFit(Bitmap source) {
        int mW = maxWidth, mH = maxHeight;
        int sW = source.getWidth(), sH = source.getHeight();
        int dW, dH;
        // Landscape and square sources are fitted to the width first: with bounds 720x400 and a
        // 1000x800 source, dH = 720*800/1000 = 576, which exceeds 400, so dW becomes 720*400/576 =
        // 500 and dH 400.
        if (sW >= sH) {
            dW = mW;
            dH = dW * sH / sW;
            if (dH > mH) {
                dW = mW * mH / dH;
                dH = mH;
            }
        } else {
            // Portrait sources are fitted to the height first, e.g. 600x1200 in bounds 720x1000
            // gives 1000*600/1200 = 500 wide, which fits.
            dH = mH;
            dW = dH * sW / sH;
            if (dW > mW) {
                dH = mH * mW / dW;
                dW = mW;
            }
        }
        // Integer division truncates, so a side can come out a pixel short of the exact ratio.
        return Bitmap.createScaledBitmap(source, dW, dH, true);
    }

    void addStickerViews() {
        leftSticker = new StickerView(this);
        leftSticker.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.circle));
        // One params object serves both stickers, each filling the container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        stickerContainer.addView(leftSticker, params);
        rightSticker = new StickerView(this);
        rightSticker.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.circle));
        stickerContainer.addView(rightSticker, params);
        // Screens at least 1080 pixels wide get offsets 1.5 times the smaller set (135 vs 90, 375
        // vs 250, 195 vs 130); both sets use scale 0.4.
        if (getResources().getDisplayMetrics().widthPixels >= 1080) {
            leftSticker.setScaleAndPosition(0.4f, 135.0f, 195.0f);
            rightSticker.setScaleAndPosition(0.4f, 375.0f, 195.0f);
        } else {
            leftSticker.setScaleAndPosition(0.4f, 90.0f, 130.0f);
            rightSticker.setScaleAndPosition(0.4f, 250.0f, 130.0f);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_breast);
        loadInterstitialAd();
        appName = getResources().getString(R.string.app_name);
        gpuImageView = (GPUImageView) findViewById(R.id.gpu);
        stickerContainer = (FrameLayout) findViewById(R.id.frame);
        scaleSeekBar = (SeekBar) findViewById(R.id.scale);
        radiusSeekBar = (SeekBar) findViewById(R.id.radius);


        topLayout = (RelativeLayout) findViewById(R.id.toplay);
        relayLayout = (RelativeLayout) findViewById(R.id.relay);
        pickPosLayout = (RelativeLayout) findViewById(R.id.pickpos);

        okButton = (ImageView) findViewById(R.id.ok);

        originalImage = (ImageView) findViewById(R.id.orgimg);
        showOriginalButton = (ImageView) findViewById(R.id.showorg);
        backButton = (ImageView) findViewById(R.id.back);
        // The radius bar runs 0 to 150 starting at 0; the scale bar runs 0 to 60 starting at its
        // midpoint 30.
        radiusSeekBar.setMax(150);
        radiusSeekBar.setProgress(0);
        scaleSeekBar.setMax(60);
        scaleSeekBar.setProgress(30);

        // The dialog is only created and given its message here; onCreate does not show it.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading");
        okButton.setOnClickListener(new PhotoBreastNextClickListener(this));

        showOriginalButton.setOnTouchListener(new PhotoBreastTouchListener(this));
        pickPosLayout.setOnClickListener(new PhotoBreastApplyClickListener(this));
        gpuImageView.setOnClickListener(new PhotoBreastShowClickListener(this));

        radiusSeekBar.setOnSeekBarChangeListener(new PhotoBreastRadiusSeekListener(this));
        scaleSeekBar.setOnSeekBarChangeListener(new PhotoBreastScaleSeekListener(this));


        backButton.setOnClickListener(new PhotoBreastBackClickListener(this));
        // The setup runnable runs 500 ms later on the handler's thread rather than inside
        // onCreate.
        handler.postDelayed(new PhotoBreastSetupRunnable(this), 500);
    }
}
