// Stand-in for the ads SDK's interstitial ad (not the real SDK): no ad ever fills. Each load reports
// onAdFailedToLoad on the main thread, d() (loaded) stays false and g() (show) shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {
    /** The SDK's "no fill" error code. */
    public static final int NO_FILL = 3;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public i(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(AdListener adListener) {
        listener = adListener;
    }

    public void a(AdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(NO_FILL);
                }
            }
        });
    }

    public boolean d() {
        return false;
    }

    public void g() {
    }
}
