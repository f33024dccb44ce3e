// Stand-in for the ads SDK's ad listener (not the real SDK): a() loaded, onAdFailedToLoad(int) failed, c() closed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void c() {
    }
}
