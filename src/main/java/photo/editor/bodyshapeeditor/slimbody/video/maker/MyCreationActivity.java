/*
 * Lists the app's saved JPEG creations from a folder named after the app on external storage and
 * shows them in a one-column RecyclerView through CreationAdapter. The paths live in the static
 * creationPaths, which onCreate and refreshList clear and refill through loadImages before they
 * build a new adapter. The share methods take an index into that list, turn the file into a
 * content Uri on API 23 and up or a file Uri below, and send it with a text line naming the app.
 * showZoomDialog shows the image at the same index, full width, in a dialog.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreationActivity extends AppCompatActivity {

	ImageView backButton;
	Uri shareUri;
	RecyclerView recyclerView;
	private LinearLayout emptyView;
	/**
	 * Static, so it is shared by every instance and outlives the activity; each clear in onCreate
	 * or refreshList empties it for every holder of the reference.
	 */
	public static ArrayList creationPaths = new ArrayList();
	CreationAdapter adapter;

	public void showZoomDialog(int position) {

		Dialog dialog = new Dialog(this);
		DisplayMetrics metrics = new DisplayMetrics();
		@SuppressWarnings("unused")
		int Height = metrics.heightPixels;
		@SuppressWarnings("unused")
		int Width = metrics.widthPixels;

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.cancel();
		dialog.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setContentView(R.layout.creationzoom);

		ImageView iv_icon = (ImageView) dialog
				.findViewById(R.id.iv_creationzoom);

		// The image view is a square as wide as the screen, with a layout weight of 17.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				getResources().getDisplayMetrics().widthPixels,
				getResources().getDisplayMetrics().widthPixels, 17.0F);
		iv_icon.setLayoutParams(layoutParams);
		// position must be a valid index, or get throws IndexOutOfBoundsException.
		Uri uri = Uri.parse((String) creationPaths.get(position));
		iv_icon.setImageURI(uri);
		dialog.show();
	}

	public void shareImage(int position) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		String shareBody = getResources().getString(R.string.app_name)
				+ " Create By : https://play.google.com/store/apps/details?id="
				+ getPackageName();
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		try {
			// From API 23 the file is exposed through FileProvider with this authority, which must
			// match the provider the app declares; older versions use a plain file Uri.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
				shareUri = FileProvider
						.getUriForFile(this,
								"photo.editor.bodyshapeeditor.slimbody.video.maker.provider",
								new File((String) creationPaths.get(position)));
			} else {
				shareUri = Uri.fromFile(new File(
						(String) creationPaths.get(position)));
			}
		} catch (Exception e) {
			e.toString();
		}
		shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
		startActivity(Intent.createChooser(shareIntent, "Share Image using"));
	}

	public void shareToWhatsApp(int position) {
		try {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("image/*");
			String shareBody = getResources().getString(R.string.app_name)
					+ " Create By : https://play.google.com/store/apps/details?id="
					+ getPackageName();
			sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			try {
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
					shareUri = FileProvider
							.getUriForFile(this,
									"photo.editor.bodyshapeeditor.slimbody.video.maker.provider",
									new File(
											(String) creationPaths
													.get(position)));
				} else {
					shareUri = Uri.fromFile(new File((String)creationPaths.get(position)));
				}
			} catch (Exception e) {
				e.toString();
			}
			sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
			// setPackage limits the intent to one app; if that app is missing, startActivity
			// throws ActivityNotFoundException, which the outer catch turns into the toast.
			sendIntent.setPackage("com.whatsapp");
			startActivity(sendIntent);
		} catch (Exception e) {
			Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG)
					.show();
		}
	}

	public void shareToFacebook(int position) {
		try {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("image/*");
			String shareBody = getResources().getString(R.string.app_name)
					+ " Create By : https://play.google.com/store/apps/details?id="
					+ getPackageName();
			sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			try {
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
					shareUri = FileProvider
							.getUriForFile(this,
									"photo.editor.bodyshapeeditor.slimbody.video.maker.provider",
									new File(
											(String) creationPaths
													.get(position)));
				} else {
					shareUri = Uri.fromFile(new File((String)creationPaths.get(position)));
				}
			} catch (Exception e) {
				e.toString();
			}
			sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
			// Same flow as shareToWhatsApp with a different target package.
			sendIntent.setPackage("com.facebook.katana");
			startActivity(sendIntent);
		} catch (Exception e) {
			Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG)
					.show();
		}
	}

	public void shareToInstagram(int position) {
		try {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("image/*");
			String shareBody = getResources().getString(R.string.app_name)
					+ " Create By : https://play.google.com/store/apps/details?id="
					+ getPackageName();
			sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			try {
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
					shareUri = FileProvider
							.getUriForFile(this,
									"photo.editor.bodyshapeeditor.slimbody.video.maker.provider",
									new File(
											(String) creationPaths
													.get(position)));
				} else {
					shareUri = Uri.fromFile(new File((String)creationPaths.get(position)));
				}
			} catch (java.lang.IllegalArgumentException e) {
			} catch (Exception e) {
			}
			sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
			// Same flow again; the inner catches drop any error from building the Uri, and the
			// outer catch shows the toast when the target app is missing.
			sendIntent.setPackage("com.instagram.android");
			startActivity(sendIntent);
		} catch (Exception e) {
			Toast.makeText(this, "Instagram doesn't installed",
					Toast.LENGTH_LONG).show();
		}
	}

	private void loadImages(final File parentDir) {
		File[] files = parentDir.listFiles();
		if (files != null) {
			// Entries are walked from last to first, but the list is sorted afterwards, so this
			// order does not reach the result.
			for (int i = files.length - 1; i >= 0; i--) {
				String path = files[i].toString();
				File file = new File(path);
				Log.d(file.length() + "", file.length() + "");

				long length = file.length();
				// Files of 1024 bytes or fewer are left out of the list and only logged.
				if (length <= 1024) {
					Log.e("Invalid Image", "Delete Image");
				} else {
					// The match is a substring test, so any name containing ".jpg", such as
					// "a.jpg.bak", is taken, while names ending ".JPG" or ".jpeg" are not.
					if (file.toString().contains(".jpg")) {
						creationPaths.add(path);
					}
				}
				System.out.println(path);
			}

			// Sorting then reversing gives descending string order; for example "img_2.jpg" comes
			// before "img_10.jpg" because '2' is greater than '1'.
			Collections.sort(creationPaths);
			Collections.reverse(creationPaths);

		} else {
			// listFiles returns null when the folder is missing or is not a directory, so the list
			// stays empty and the empty view is shown.
			System.out.println("Empty Folder");
		}
	}

	private void loadAd() {
		AdView ad = (AdView) this.findViewById(R.id.google_ad_banner);
		ad.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_creation);

		loadAd();

		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(new FinishClickListener(this));

		emptyView = (LinearLayout)findViewById(R.id.noimage);

		creationPaths.clear();
		// The folder is the external storage root plus /app_name/; subfolders are not searched.
		String pathname = Environment.getExternalStorageDirectory().getPath();
		String extra = "/" + getResources().getString(R.string.app_name) + "/";

		loadImages(new File(pathname + extra));

		// The empty view is shown exactly when no file passed the size and name filters.
		if (creationPaths.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}


		recyclerView = (RecyclerView) findViewById(R.id.rv_mycreation);
		recyclerView.setHasFixedSize(true);
		// A span count of 1 puts one item on each row.
		recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
		adapter = new CreationAdapter(this, this, creationPaths);
		recyclerView.setAdapter(adapter);
	}

	/**
	 * Repeats onCreate's load, empty-view toggle and adapter setup; any exception is caught and
	 * dropped, which can leave the list already cleared.
	 */
	public  void refreshList()
	{
		try {


			creationPaths.clear();
			String pathname = Environment.getExternalStorageDirectory()
					.getPath();
			String extra = "/" + getResources().getString(R.string.app_name)
					+ "/";

			loadImages(new File(pathname + extra));

			if (creationPaths.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}

			recyclerView = (RecyclerView) findViewById(R.id.rv_mycreation);
			recyclerView.setHasFixedSize(true);
			recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
			adapter = new CreationAdapter(this, this, creationPaths);
			recyclerView.setAdapter(adapter);
		}
		catch(Exception e )
		{
			e.toString();
		}
	}

}
