package com.calvira.festi.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

final class CancelDialogClickListener implements View.OnClickListener {
    final SplashActivity.UpdateCheckTask activity;
    final AlertDialog dialog;

    CancelDialogClickListener(SplashActivity.UpdateCheckTask activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View it) {
        dialog.dismiss();
        SplashActivity splash = activity.getSplashActivity();
        splash.startActivity(new Intent(splash, ContentActivity.class));
        splash.finish();
    }
}
