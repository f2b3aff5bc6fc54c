package com.calvira.festi.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calvira.festi.helper.AppHelper;

final class RegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppHelper.instance.getBaseUrl() + "register")));
    }
}
