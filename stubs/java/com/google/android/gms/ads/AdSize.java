/* Stand-in for the ads SDK's banner size: a banner view needs one before it loads. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
