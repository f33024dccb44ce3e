// Stand-in for the ads SDK's request builder (not the real SDK).
package com.google.android.gms.ads;

public class f extends AdRequest.Builder {

    public AdRequest a() {
        return build();
    }
}
