/*
 * Shows an exit screen with ads, Yes/No/Rate buttons and a grid of other apps fetched from a
 * server. onCreate builds the request URL and wires the views, then starts ShuffleTask when a
 * network is available, or otherwise shows an alert. fetchApps posts this package name and parses
 * the "data" array of the JSON reply into ImageData items, and populateGrid binds a list to the
 * grid through ItemAdapter. Back presses only reveal the hidden exit panel.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper.ImageData;

@SuppressLint("NewApi")
public class Activity_Exit extends Activity {
	String exitUrl;
	Context context;
	Dialog exitDialog;
	/**
	 * appItems gathers the parsed entries and is also passed to ImageData.setTempList; fetchApps
	 * only appends to it.
	 */
	ArrayList appList = new ArrayList();
	ArrayList appItems = new ArrayList();
	ArrayList otherItems = new ArrayList();
	String responseBody;
	String currentPackage;
	GridView gridView;
	Handler handler = new ExitHandler(this);
	LinearLayout exitLayout;
	private TextView btnYes, btnNo, btnRate;
	public InterstitialAd interstitialAd;
	PendingListener pendingListener;
	ViewHolder viewHolder;

	/*
	 * Grid View Binding
	 */
	void populateGrid(ArrayList appList) {
		// This test holds for every list, including an empty one, so the grid always gets a new
		// adapter.
		if (0 <= appList.size()) {

			gridView = (GridView) findViewById(R.id.gridview_exit);
			ItemAdapter adapter = new ItemAdapter(this, this,
					R.layout.videoeditormixerzone_front_item, appList);
			gridView.setAdapter(adapter);
		}
	}

	/*
	 * Interstitial Ad Setup
	 */
	private void setupInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.Intrestial));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new ExitDialogAdListener(this));
	}

	/*
	 * Grid View Data Fetching From API
	 */

	final void fetchApps() {
		// An empty exitUrl skips the request; exitUrl must already be set, as onCreate does,
		// because a null value makes equals throw NullPointerException.
		if (!exitUrl.equals("")) {

			ArrayList nameValuePairs = null;
			HttpClient httpclient = new DefaultHttpClient();

			// Permits everything on the calling thread so that StrictMode does not flag the
			// blocking HTTP call below.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);

			HttpPost httppost = new HttpPost(exitUrl);
			try {
				nameValuePairs = new ArrayList(3);
				// The form body carries a single field, packagename, read from context, so context
				// must be assigned before this runs.
				nameValuePairs.add(new BasicNameValuePair("packagename",
						context.getPackageName()));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				try {
					HttpResponse response = httpclient.execute(httppost);
					HttpEntity entity = response.getEntity();
					responseBody = EntityUtils.toString(entity);
				} catch (Exception ex) {
					// A failed request is swallowed here and leaves responseBody with the value it
					// already had.
					ex.toString();
				}

				// nothing to parse when the request failed
				if (responseBody == null) {
					return;
				}

				JSONObject jsonRootObject = new JSONObject(responseBody);

				// Expects an object whose "data" array holds entries with AppName, PkgName and
				// AppIcon; a missing key throws JSONException, which ends the loop but keeps the
				// entries already added.
				JSONArray jsonArray = jsonRootObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);

					String appName = jsonObject.getString("AppName");
					String pkgName = jsonObject.getString("PkgName");
					String appIcon = jsonObject.getString("AppIcon");

					currentPackage = getApplicationContext().getPackageName()
							.trim();
					// Entries for this app's own package are skipped; the other entries store the
					// name as preview path, the package as saved path and the icon string as
					// output path.
					if (!pkgName.equals(currentPackage)) {
						ImageData imageData = new ImageData();
						imageData.setPreviewPath(appName);
						imageData.setSavedPath(pkgName);
						imageData.setOutputPath(appIcon);

						appItems.add(imageData);
						ImageData.setTempList(appItems);

					}
				}

			} catch (JSONException e) {
				e.toString();
			} catch (IOException e) {
				e.toString();
			}
		}

	}

	public void showAlert(String responseBody) {
		AlertDialog exitDialogs;
		exitDialogs = new AlertDialog.Builder(this).create();
		exitDialogs.setTitle("Alert !");
		exitDialogs.setMessage(responseBody);
		// It cannot be cancelled, so only the OK button, through ExitCloseListener, closes it.
		exitDialogs.setCancelable(false);
		exitDialogs.setButton("OK", new ExitCloseListener(this , exitDialogs));
		exitDialogs.show();
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager conMgr = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo cInfo = conMgr.getActiveNetworkInfo();
		// The method returns true only when an active network exists and reports
		// connected-or-connecting, available and connected; each later check reads
		// getActiveNetworkInfo again.
		if (cInfo == null || !cInfo.isConnectedOrConnecting()
				|| !conMgr.getActiveNetworkInfo().isAvailable()
				|| !conMgr.getActiveNetworkInfo().isConnected())
			return false;
		else
			return true;
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back never closes this activity; it slides the exit panel in
		// when the panel is hidden and does nothing otherwise.
		if (exitLayout.getVisibility() == View.GONE) {
			exitLayout.setVisibility(View.VISIBLE);
			exitLayout.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.anim_bottom_slide));

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.videoeditormixerzone_exit);

		// Every part comes from AppConfig, in the shape
		// baseUrl.appFolder.in/appKey/exitAction/exitPage.
		exitUrl = AppConfig.baseUrl + "." + AppConfig.appFolder + ".in" + "/"
				+ AppConfig.appKey + "/" + AppConfig.exitAction + "/"
				+ AppConfig.exitPage;

		AdView adView = (AdView) this.findViewById(R.id.google_ad_banner);
		adView.loadAd(new AdRequest.Builder().build());
		setupInterstitialAd();
		// fetchApps reads context, so this assignment must come before any call to it.
		context = this;

		exitLayout = (LinearLayout) findViewById(R.id.exit_lay);
		btnYes = (TextView) findViewById(R.id.btnYes);
		btnYes.setOnClickListener(new ExitYesListener(this));

		btnNo = (TextView) findViewById(R.id.btnNo);
		btnNo.setOnClickListener(new ExitHomeListener(this));

		btnRate = (TextView) findViewById(R.id.btnRate);
		btnRate.setOnClickListener(new RateButtonListener(this));

		// Without a network no task starts and only the alert is shown.
		if (isNetworkAvailable()) {
			new ShuffleTask(this).execute(new Void[0]);
		} else {
			showAlert("Please Connect Internet !!!!");
		}
	}

}
