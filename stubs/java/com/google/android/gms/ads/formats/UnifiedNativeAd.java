/* Stand-in for the ads SDK's native ad; the ad service can't be had here. */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public abstract void destroy();
}
