/*
 * Splash screen that gets storage permissions before starting. Below API 23, and on 23 and above
 * once both storage permissions are held, it starts an interstitial load and schedules
 * SplashTimeoutTask after 10 seconds. A denial shows either a rationale dialog or a settings hint.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Splash_Screen extends Activity {

    /**
     * Set true as soon as an ad load is requested, not when it finishes, and false in onDestroy.
     */
    boolean adReady=false;
    InterstitialAd interstitialAd;
    /**
     * Posts the timeout task on the thread that built this activity.
     */
    Handler handler = new Handler();
    /**
     * The code that onRequestPermissionsResult matches to recognise this screen's request.
     */
    private static final int PERMISSION_REQUEST_CODE=100;

    /**
     * Both buttons use the same listener, which tells them apart by the button index it receives.
     */
    private void showPermissionDialog(String msg, DialogInterface.OnClickListener contactsLis) {
        new AlertDialog.Builder(Splash_Screen.this)
                .setMessage(msg)
                .setPositiveButton("OK", contactsLis)
                .setNegativeButton("Cancel",contactsLis)
                .create()
                .show();
    }
    private void initAdsAndStart() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Set before the listener is attached and the timeout is scheduled, so those paths see it
        // as true.
        adReady = true;

        interstitialAd.setAdListener(new SplashAdListener(Splash_Screen.this));

        // After 10000 ms, or 10 s, SplashTimeoutTask runs on this handler whether or not the ad
        // has loaded.
        handler.postDelayed(new SplashTimeoutTask(Splash_Screen.this),10000);
    }
    /**
     * Returns true only when both permissions are already granted. Otherwise it requests just the
     * missing ones and returns false. For example, WRITE granted and READ denied requests only
     * READ.
     */
    public boolean checkAndRequestPermissions() {
        int permissionWRITE = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionREAD = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionWRITE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionREAD != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
            return false;
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature( Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_screen);

        // Below API 23 permissions are granted at install, so there is no runtime request.
        if (Build.VERSION.SDK_INT < 23) {
            initAdsAndStart();
        }else{
            // If anything is missing, startup waits for onRequestPermissionsResult to call
            // initAdsAndStart.
            if (checkAndRequestPermissions()) {
                initAdsAndStart();
            }
        }
    }



    @Override
    protected void onDestroy() {
        // Once the splash is gone, its pending timeout, delay and ad paths start nothing.
        adReady = false;
        super.onDestroy();
    }

    @Override
    @SuppressLint("Override")
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // Both entries start as granted, so a permission left out of the request because
                // it was already held still counts as granted. The results then override them.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // An empty result means the request was interrupted; nothing starts and no dialog
                // is shown.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }

                    // Check for both permissions
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            ) {
                    initAdsAndStart();
                    Toast.makeText(getApplicationContext(), "Please wait App will be start", 100).show();
                    } else {
                        // Rationale is false once the user has chosen not to be asked again, so
                        // only the settings hint remains.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(Splash_Screen.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(Splash_Screen.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                ) {
                            showPermissionDialog("Permission required for this app", new SplashDialogListener(Splash_Screen.this));
                        } else {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }
}
