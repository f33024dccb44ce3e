// Stand-in for the ads SDK's ad listener (not the real SDK): loaded, failed to load, closed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
