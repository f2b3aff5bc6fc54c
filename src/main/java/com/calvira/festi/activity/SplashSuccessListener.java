package com.calvira.festi.activity;

import com.android.volley.Response;
import com.calvira.festi.toast.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class SplashSuccessListener implements Response.Listener<String> {
    final SplashActivity activity;

    SplashSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(String response) {
        try {
            JSONObject js = new JSONObject(response);
            String status = js.getString("success");
            if (status.equals("true")) {
                activity.new UpdateCheckTask().execute();
            } else if (status.equals("false")) {
                ToastUtil.alertToast(activity, js.getString("msg"), 1, false).show();
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
