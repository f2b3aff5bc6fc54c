/* Stand-in for the ads SDK's AdRequest; the ad service can't be had here. */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
