/*
 * Home screen with banner and interstitial ads, a start button that picks an image, a button for
 * saved creations and a rate button. A picked gallery image is resolved to a file path through
 * MediaStore, decoded, put in AppConfig.sharedBitmap and handed to Photo_Edit_Activity. Back opens
 * the exit screen and finishes this activity.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("NewApi")
public class MainActivity extends Activity {

	ImageView startButton, myWorkButton, rateButton;
	private InterstitialAd interstitialAd;
	/**
	 * Request code for the image pick; onActivityResult handles only results with this code,
	 * RESULT_OK and non-null data.
	 */
	int REQUEST_CODE_PICK = 111;

	private void setupAds() {
		AdView adView = (AdView) this.findViewById(R.id.google_ad_banner);
		adView.loadAd(new AdRequest.Builder().build());

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.Intrestial));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new MainAdListener(this));
	}

	protected void loadAdRequest() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	protected void showAdIfReady() {
		// The ad is shown only if it has finished loading; otherwise the call does nothing.
		if (interstitialAd.isLoaded())
			interstitialAd.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_PICK && resultCode == RESULT_OK
				&& null != data) {

			Uri selectedImage = data.getData();
			// Queries the DATA column, which holds the file path, and decodes the whole image
			// without sampling; decodeFile returns null for a path it cannot decode, and that null
			// is still passed on.
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			cursor.moveToFirst();

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String picturePath = cursor.getString(columnIndex);
			Bitmap bmp = BitmapFactory.decodeFile(picturePath);
			cursor.close();
			// The bitmap travels through a static field rather than the Intent, so the editor
			// screen has to read AppConfig.sharedBitmap.
			AppConfig.sharedBitmap = bmp;
			Intent mainIntent = new Intent(this, Photo_Edit_Activity.class);
			startActivity(mainIntent);
		}

	}

	@Override
    public void onBackPressed() 
	{
		Intent exitIntent = new Intent(getApplicationContext(),
				Activity_Exit.class);
		startActivity(exitIntent);
		// Finishing removes the home screen, so it does not stay on the back stack behind the exit
		// screen.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		setupAds();

		startButton = (ImageView) findViewById(R.id.start);
		myWorkButton = (ImageView) findViewById(R.id.mywork);

		startButton.setOnClickListener(new PickImageListener(this));
		myWorkButton.setOnClickListener(new MyCreationClickListener(this));
		
		rateButton = (ImageView) findViewById(R.id.btnRate);
		rateButton.setOnClickListener(new RateMainListener(this));

	}
}
