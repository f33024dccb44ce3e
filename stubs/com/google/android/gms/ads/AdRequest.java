// Stand-in for the ads SDK's ad request (not the real SDK): it carries nothing, as no ad is ever served here.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
