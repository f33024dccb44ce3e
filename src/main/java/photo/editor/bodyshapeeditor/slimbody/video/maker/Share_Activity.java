/*
 * Shows a saved image and shares it. The "path" extra is read in onCreate, the preview and buttons
 * are wired in initViews, and each button tap builds an ACTION_SEND intent aimed at one app or at
 * a chooser. A banner and an interstitial ad are loaded at start. Back shows the interstitial if
 * it is ready; otherwise it returns to MainActivity.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class Share_Activity extends AppCompatActivity implements View.OnClickListener{
    private ImageView homeButton, facebookButton, instagramButton, whatsappButton, moreButton;
    private ImageView portraitImage;
    private InterstitialAd interstitialAd;
    /**
     * Static, so it is shared across instances; it is overwritten from the "path" extra in each
     * onCreate.
     */
    public static String photoPath;
    /**
     * Rebuilt on every click. If building fails it keeps its previous value, which is null before
     * the first success.
     */
    Uri shareUri;


    /**
     * Loads the banner and requests an interstitial; the listener handles what happens when the ad
     * closes.
     */
    private void loadAds() {
        AdView googleAdView = (AdView) findViewById(R.id.google_ad_banner);
        googleAdView.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new ShareAdListener(Share_Activity.this));

    }


    /**
     * Must run after setContentView. The preview decodes the file at photoPath, so it is empty if
     * the path is null or unreadable.
     */
    private void initViews() {
        homeButton = (ImageView) findViewById(R.id.ivHome);
        // Every button shares this activity's onClick, which tells them apart by view id.
        homeButton.setOnClickListener(Share_Activity.this);

        portraitImage = (ImageView) findViewById(R.id.iv_Image_portrait);
        portraitImage.setVisibility(View.VISIBLE);
        portraitImage.setImageBitmap(BitmapFactory.decodeFile(photoPath));
        portraitImage.setOnClickListener(Share_Activity.this);

        whatsappButton = (ImageView) findViewById(R.id.btn_whats);
        whatsappButton.setOnClickListener(Share_Activity.this);


        facebookButton = (ImageView) findViewById(R.id.btn_fb);
        facebookButton.setOnClickListener(Share_Activity.this);

        instagramButton = (ImageView) findViewById(R.id.btn_insta);
        instagramButton.setOnClickListener(Share_Activity.this);

        moreButton = (ImageView) findViewById(R.id.btn_more);
        moreButton.setOnClickListener(Share_Activity.this);

    }

    /**
     * Compresses the bitmap as full-quality JPEG into a byte stream, then inserts the bitmap into
     * MediaStore images under the title "Title". It returns the inserted item's URI parsed from
     * the string that insertImage gives back.
     */
    public Uri bitmapToUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }
    /**
     * Reads the file path of a content URI: it queries the resolver, moves to the first row and
     * returns its DATA column, closing the cursor afterwards.
     */
    public String getPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        cursor.close();
        return path;
    }


    @Override
    public void onBackPressed() {
        // interstitialAd is assigned in onCreate through loadAds, so it is non-null here. When the
        // ad is shown, its listener decides what happens next.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }else {
            Intent backIntent = new Intent(getApplicationContext(), MainActivity.class);
            // CLEAR_TOP drops activities above an existing MainActivity, so back lands on it
            // instead of stacking a new copy.
            backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(backIntent);
            finish();
        }
    }



    @Override
    public void onClick(View view) {

        // The share intent is built on every click, including home and zoom, which never send it.
        Intent imageShareIntent=new Intent(Intent.ACTION_SEND);
        imageShareIntent.setType("image/*");
        imageShareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name)+" Created By : https://play.google.com/store/apps/details?id="+this.getPackageName());

        try {
            // From API 23 a FileProvider content URI is used, and below that a plain file URI. The
            // authority must match a provider declared in the manifest, or getUriForFile throws
            // and shareUri keeps its old value.
            if (Build.VERSION.SDK_INT >= 23) {
                shareUri = FileProvider.getUriForFile(this, "photo.editor.bodyshapeeditor.slimbody.video.maker.provider", new File(photoPath));
            } else {
                shareUri= Uri.fromFile(new File(photoPath));
            }

        }catch (Exception e) {}

        imageShareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        switch (view.getId())
        {
            case R.id.ivHome:
                onBackPressed();
                break;

            case R.id.iv_Image_portrait:
                // Zoom view: a full-screen, untitled dialog with a transparent background and a
                // custom animation, showing the same file decoded again.
                final Dialog dialog = new Dialog(Share_Activity.this);
                DisplayMetrics metrics = new DisplayMetrics();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                // A window feature must be requested before setContentView, which comes later in
                // this case.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.cancel();
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.creationzoom);
                ImageView creationZoomImage = (ImageView)dialog.findViewById(R.id.iv_creationzoom);
                // A square frame with both sides equal to the screen width in pixels, for example
                // 1080 by 1080 on a screen 1080 pixels wide.
                creationZoomImage.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                        getResources().getDisplayMetrics().widthPixels, Gravity.CENTER));
                creationZoomImage.setImageBitmap(BitmapFactory.decodeFile(photoPath));
                dialog.show();
                break;

            case R.id.btn_whats:
                try {
                    // setPackage limits the intent to one app. If that app is not installed,
                    // startActivity throws and the toast is shown instead.
                    imageShareIntent.setPackage("com.whatsapp");
                    startActivity(imageShareIntent);

                } catch (Exception e) {
                    Toast.makeText(Share_Activity.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.btn_fb:
                try {
                    imageShareIntent.setPackage("com.facebook.katana");
                    startActivity(imageShareIntent);

                } catch (Exception e) {
                    Toast.makeText(Share_Activity.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.btn_insta:
                try {
                    imageShareIntent.setPackage("com.instagram.android");
                    startActivity(imageShareIntent);

                } catch (Exception e) {
                    Toast.makeText(Share_Activity.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();

                }


                break;

            case R.id.btn_more:

                // With no package set, the chooser lets the user pick any app that accepts image
                // shares.
                Intent moreIntent=Intent.createChooser(imageShareIntent, "Share Image using");
                startActivity(moreIntent);

                break;


            default:


        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Share_Activity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share);

        // Installs a VM policy built with no detections enabled, replacing any policy set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // A missing extra leaves photoPath null, and the views then show no image.
        photoPath = getIntent().getStringExtra("path");


        initViews();
        loadAds();
    }



}
