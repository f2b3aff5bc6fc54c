package com.calvira.festi.activity;

import android.view.View;

import com.calvira.festi.runtime.Checks;
import com.google.android.gms.ads.InterstitialAd;

final class AdClickListener implements View.OnClickListener {
    final CosplayAct activity;
    AdClickListener(CosplayAct activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        if (com.calvira.festi.helper.AppHelper.instance.getApiKey() != null) {
            InterstitialAd interstitialAd = CosplayAct.getInterstitialAd(this.activity);
            if (interstitialAd == null) {
                Checks.throwNpe();
                throw null;
            }
            interstitialAd.setAdListener(new CosplayAdListener(this));
            CosplayAct.showAd(this.activity);
        }
    }
}
