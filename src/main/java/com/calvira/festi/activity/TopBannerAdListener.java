package com.calvira.festi.activity;

import com.google.android.gms.ads.AdListener;

final class TopBannerAdListener extends AdListener {
    final CosplayAct activity;
    final ImpressionAdListener listener;

    TopBannerAdListener(CosplayAct activity) {
        this.activity = activity;
        this.listener = new ImpressionAdListener(activity);
    }

    public void onAdClosed() {
        this.listener.onAdClosed();
    }

    public void onAdLeftApplication() {
        this.listener.onAdLeftApplication();
    }

    public void onAdLoaded() {
        this.listener.onAdLoaded();
    }

    public void onAdOpened() {
        this.listener.onAdOpened();
    }

    public void onAdFailedToLoad(int errorCode) {
        this.listener.onAdFailedToLoad(errorCode);
    }
}
