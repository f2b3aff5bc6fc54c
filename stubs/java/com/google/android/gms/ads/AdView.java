/* Stand-in for the ads SDK's banner view, without network: a load with a unit id set reports onAdLoaded;
   getAdListener() lets a run play the user (click: onAdLeftApplication, close: onAdClosed). */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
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
        if (adUnitId != null && adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
