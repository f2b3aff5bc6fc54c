package com.calvira.festi.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.Map;

final class SplashRequest extends StringRequest {
    final SplashActivity activity;

    SplashRequest(SplashActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    protected Map<String, String> getParams() {
        return Collections.singletonMap("version", SplashActivity.getVersionName(activity));
    }
}
