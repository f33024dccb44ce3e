// Stand-in for the ads SDK's ad request (not the real SDK): it carries nothing, as no ad is ever served here.
package com.google.android.gms.ads;

public class AdRequest {
    /** The SDK's "no fill" error code. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
