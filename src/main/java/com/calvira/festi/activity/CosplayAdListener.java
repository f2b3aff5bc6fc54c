package com.calvira.festi.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.calvira.festi.helper.AppHelper;
import com.calvira.festi.helper.AppPrefs;
import com.calvira.festi.helper.ReciverClass;
import com.calvira.festi.runtime.Checks;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;
import java.util.Locale;

public final class CosplayAdListener extends AdListener {
    final AdClickListener activity;

    CosplayAdListener(AdClickListener activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        if (Checks.areEqual(CosplayAct.getAdType(this.activity.activity), "Click") && CosplayAct.getBannerAd(this.activity.activity) != null) {
            Button actionBtn = CosplayAct.getActionButton(this.activity.activity);
            if (actionBtn == null) {
                Checks.throwNpe();
                throw null;
            }
            actionBtn.setVisibility(View.GONE);
            Handler handler = CosplayAct.getHandler(this.activity.activity);
            Runnable countdown = CosplayAct.getCountdownRunnable(this.activity.activity);
            handler.removeCallbacks(countdown);
            if (this.activity.activity.getClickCount() < 30) {
                if (this.activity.activity.getInstallCount() < 1) {
                    CosplayAct.setResult(this.activity.activity, "false");
                    CosplayAct.navigate(this.activity.activity, CosplayAct.getFailureTarget(this.activity.activity));
                } else {
                    CosplayAct.setResult(this.activity.activity, "true");
                    CosplayAct.navigate(this.activity.activity, CosplayAct.getSuccessTarget(this.activity.activity));
                }
            } else if (this.activity.activity.getClickCount() >= 30) {
                CosplayAct.setResult(this.activity.activity, "true");
                CosplayAct.navigate(this.activity.activity, CosplayAct.getSuccessTarget(this.activity.activity));
            }
        }

        if (Checks.areEqual(CosplayAct.getAdType(this.activity.activity), "Install") && CosplayAct.getBannerAd(this.activity.activity) != null) {
            if (CosplayAct.installState.isPending()) {
                CosplayAct cosplayAct = this.activity.activity;
                Context context = (Context) cosplayAct;
                String userName = AppHelper.instance.getUserName();
                if (userName == null) {
                    Checks.throwNpe();
                    throw null;
                }
                double fileSize = (double) cosplayAct.getFileSize(context, userName);
                double divisor = (double) '\u0400';
                Double.isNaN(fileSize);
                Double.isNaN(divisor);
                // bytes to megabytes
                Object[] args = new Object[]{fileSize / divisor / divisor};
                String formatted = String.format(Locale.US, "%.2f", Arrays.copyOf(args, args.length));
                Checks.checkNotNull(formatted, "java.lang.String.format(this, *args)");
                double sizeMb = Double.parseDouble(formatted);
                double requiredMb = Double.parseDouble(AppHelper.instance.getAppKey());
                Log.i("mbsize", "mbsize: " + fileSize);
                if (sizeMb >= requiredMb) {
                    AppPrefs appPrefs = CosplayAct.getAppPrefs(this.activity.activity);
                    if (appPrefs == null) {
                        Checks.throwNpe();
                        throw null;
                    }

                    if (appPrefs.getInstallCount() != 3) {
                        CosplayAct.setResult(this.activity.activity, "true");
                        CosplayAct.navigate(this.activity.activity, CosplayAct.getRetryTarget(this.activity.activity));
                    } else {
                        CosplayAct.setResult(this.activity.activity, "false");
                        CosplayAct.navigate(this.activity.activity, CosplayAct.getFailureTarget(this.activity.activity));
                    }
                } else {
                    CosplayAct.setResult(this.activity.activity, "false");
                    CosplayAct.navigate(this.activity.activity, CosplayAct.getFailureTarget(this.activity.activity));
                }

                this.activity.activity.unregisterReceiver(this.activity.activity.getInstallReceiver());
                ReciverClass.receiverState.setRegistered(false);
                CosplayAct.installState.setPending(false);
            } else {
                if (ReciverClass.receiverState.isRegistered()) {
                    this.activity.activity.unregisterReceiver(this.activity.activity.getInstallReceiver());
                    ReciverClass.receiverState.setRegistered(false);
                }
                CosplayAct.setResult(this.activity.activity, "false");
                CosplayAct.navigate(this.activity.activity, CosplayAct.getFailureTarget(this.activity.activity));
            }

        }
    }

    public void onAdLeftApplication() {
        if (Checks.areEqual(CosplayAct.getAdType(this.activity.activity), "Click")) {
            CosplayAct.setInteractionFlag(this.activity.activity, "yes");
            CosplayAct.setStartTime(this.activity.activity, SystemClock.uptimeMillis());
            CosplayAct.getHandler(this.activity.activity).postDelayed(CosplayAct.getCountdownRunnable(this.activity.activity), 0L);
        }

        if (Checks.areEqual(CosplayAct.getAdType(this.activity.activity), "Install")) {
            CosplayAct.setInteractionFlag(this.activity.activity, "yes");
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.PACKAGE_ADDED");
            filter.addAction("android.intent.action.PACKAGE_INSTALL");
            filter.addDataScheme("package");
            this.activity.activity.registerReceiver(this.activity.activity.getInstallReceiver(), filter);
            ReciverClass.receiverState.setRegistered(true);
        }

    }

    public void onAdLoaded() {
        InterstitialAd interstitialAd = CosplayAct.getInterstitialAd(this.activity.activity);
        if (interstitialAd == null) {
            Checks.throwNpe();
            throw null;
        } else {
            if (interstitialAd.isLoaded()) {
                interstitialAd = CosplayAct.getInterstitialAd(this.activity.activity);
                if (interstitialAd == null) {
                    Checks.throwNpe();
                    throw null;
                }

                interstitialAd.show();
            }

        }
    }
}
