package com.calvira.festi.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvira.festi.runtime.ProgressHolder;
import com.calvira.festi.toast.ToastUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

final class LoginErrorListener implements Response.ErrorListener {
    final LoginActivity activity;
    final ProgressHolder<KProgressHUD> progressHolder;

    LoginErrorListener(LoginActivity activity, ProgressHolder<KProgressHUD> progressHolder) {
        this.activity = activity;
        this.progressHolder = progressHolder;
    }

    public final void onErrorResponse(VolleyError error) {
        progressHolder.hud.dismiss();
        ToastUtil.alertToast(activity, error.toString(), 1, false).show();
    }
}
