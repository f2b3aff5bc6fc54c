/* Stand-in for the ads SDK's banner view, without network, shown as a plain 320 x 50 dp bar: a load needs a size and
   a unit id and reports onAdLoaded; getAdListener() lets a run play the user (click: onAdLeftApplication, close:
   onAdClosed). */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFFFFF176);
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(320 * density));
        setMinimumHeight(Math.round(50 * density));
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("a banner needs its size and unit id before loadAd");
        }
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
