package com.calvira.festi.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ExitDialogClickListener implements View.OnClickListener {
    final SplashActivity.UpdateCheckTask activity;
    final AlertDialog dialog;

    ExitDialogClickListener(SplashActivity.UpdateCheckTask activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View it) {
        dialog.dismiss();
        SplashActivity splash = activity.getSplashActivity();
        splash.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + splash.getPackageName())));
        splash.finish();
    }
}
