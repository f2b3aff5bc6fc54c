package com.calvira.festi.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.calvira.festi.helper.AppHelper;
import com.calvira.festi.helper.AppPrefs;
import com.calvira.festi.runtime.ProgressHolder;

import java.util.HashMap;
import java.util.Map;

final class LoginRequest extends StringRequest {
    final LoginActivity activity;
    final String userId;
    final String password;

    LoginRequest(LoginActivity activity, String userId, String password, ProgressHolder progressHolder, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.userId = userId;
        this.password = password;
    }

    protected Map<String, String> getParams() {
        String imei = AppHelper.instance.getDeviceId();
        Map<String, String> params = new HashMap<>();
        params.put(activity.SigninId(), userId);
        params.put(activity.SigninPw(), password);
        params.put(activity.UsrImei(), imei == null ? "" : imei);
        params.put(activity.Alter(), new AppPrefs(activity).getMixedData());
        return params;
    }
}
