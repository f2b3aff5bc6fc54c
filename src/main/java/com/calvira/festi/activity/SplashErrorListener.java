package com.calvira.festi.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvira.festi.toast.ToastUtil;

final class SplashErrorListener implements Response.ErrorListener {
    final SplashActivity activity;

    SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError error) {
        ToastUtil.alertToast(activity, error.toString(), 1, false).show();
    }
}
