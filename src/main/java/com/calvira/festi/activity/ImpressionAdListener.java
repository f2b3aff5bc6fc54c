package com.calvira.festi.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.calvira.festi.helper.AppHelper;
import com.calvira.festi.helper.AppPrefs;
import com.calvira.festi.helper.ReciverClass;
import com.calvira.festi.runtime.Checks;
import com.google.android.gms.ads.AdListener;

import java.util.Arrays;
import java.util.Locale;

public final class ImpressionAdListener extends AdListener {
    final CosplayAct activity;

    ImpressionAdListener(CosplayAct activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        CosplayAct targetAct;
        String target;
        if (Checks.areEqual(CosplayAct.getAdType(this.activity), "Click")) {
            Handler handler = CosplayAct.getHandler(this.activity);
            Runnable countdown = CosplayAct.getCountdownRunnable(this.activity);
            handler.removeCallbacks(countdown);
            if (this.activity.getClickCount() < 30) {
                if (this.activity.getInstallCount() < 1) {
                    CosplayAct.setResult(this.activity, "false");
                    targetAct = this.activity;
                    target = CosplayAct.getFailureTarget(targetAct);
                } else {
                    CosplayAct.setResult(this.activity, "true");
                    targetAct = this.activity;
                    target = CosplayAct.getSuccessTarget(targetAct);
                }
            } else {
                if (this.activity.getClickCount() >= 30) {
                    CosplayAct.setResult(this.activity, "true");
                    targetAct = this.activity;
                    target = CosplayAct.getSuccessTarget(targetAct);
                } else {
                    return;
                }
            }

            CosplayAct.navigate(targetAct, target);
        } else if (Checks.areEqual(CosplayAct.getAdType(this.activity), "Install")) {
            if (CosplayAct.installState.isPending()) {
                CosplayAct cosplayAct = this.activity;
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
                    AppPrefs appPrefs = CosplayAct.getAppPrefs(this.activity);
                    if (appPrefs == null) {
                        Checks.throwNpe();
                        throw null;
                    }

                    if (appPrefs.getInstallCount() != 3) {
                        CosplayAct.setResult(this.activity, "true");
                        targetAct = this.activity;
                        target = CosplayAct.getRetryTarget(targetAct);
                    } else {
                        CosplayAct.setResult(this.activity, "false");
                        targetAct = this.activity;
                        target = CosplayAct.getFailureTarget(targetAct);
                    }
                } else {
                    CosplayAct.setResult(this.activity, "false");
                    targetAct = this.activity;
                    target = CosplayAct.getFailureTarget(targetAct);
                }

                CosplayAct.navigate(targetAct, target);
                this.activity.unregisterReceiver(this.activity.getInstallReceiver());
                ReciverClass.receiverState.setRegistered(false);
                CosplayAct.installState.setPending(false);
            } else {
                if (ReciverClass.receiverState.isRegistered()) {
                    this.activity.unregisterReceiver(this.activity.getInstallReceiver());
                    ReciverClass.receiverState.setRegistered(false);
                }
                CosplayAct.setResult(this.activity, "false");
                targetAct = this.activity;
                target = CosplayAct.getFailureTarget(targetAct);
                CosplayAct.navigate(targetAct, target);
            }
        }

    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
        ImageView imageView = CosplayAct.getFirstImage(this.activity);
        if (imageView == null) {
            Checks.throwNpe();
            throw null;
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView = CosplayAct.getSecondImage(this.activity);
            if (imageView == null) {
                Checks.throwNpe();
                throw null;
            } else {
                imageView.setVisibility(View.VISIBLE);
                if (Checks.areEqual(CosplayAct.getAdType(this.activity), "Install")) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.intent.action.PACKAGE_ADDED");
                    filter.addAction("android.intent.action.PACKAGE_INSTALL");
                    filter.addDataScheme("package");
                    this.activity.registerReceiver(this.activity.getInstallReceiver(), filter);
                    ReciverClass.receiverState.setRegistered(true);
                } else if (Checks.areEqual(CosplayAct.getAdType(this.activity), "Click")) {
                    CosplayAct.setStartTime(this.activity, SystemClock.uptimeMillis());
                    CosplayAct.getHandler(this.activity).postDelayed(CosplayAct.getCountdownRunnable(this.activity), 0L);
                }

            }
        }
    }

    public void onAdLoaded() {
        super.onAdLoaded();
    }

    public void onAdOpened() {
        super.onAdOpened();
    }
}
