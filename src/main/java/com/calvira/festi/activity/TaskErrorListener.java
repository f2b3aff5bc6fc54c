package com.calvira.festi.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvira.festi.runtime.ProgressHolder;
import com.kaopiz.kprogresshud.KProgressHUD;

final class TaskErrorListener implements Response.ErrorListener {
    final ProgressHolder<KProgressHUD> progressHolder;

    TaskErrorListener(ProgressHolder<KProgressHUD> progressHolder) {
        this.progressHolder = progressHolder;
    }

    public final void onErrorResponse(VolleyError error) {
        this.progressHolder.hud.dismiss();
        Log.d("Error.Response", String.valueOf(error));
    }
}
