package com.calvira.festi.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.calvira.festi.helper.UserPrefs;
import com.calvira.festi.runtime.ProgressHolder;
import com.calvira.festi.toast.ToastUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginSuccessListener implements Response.Listener<String> {
    final LoginActivity activity;
    final ProgressHolder<KProgressHUD> progressHolder;
    final String userId;

    LoginSuccessListener(LoginActivity activity, ProgressHolder<KProgressHUD> progressHolder, String userId) {
        this.activity = activity;
        this.progressHolder = progressHolder;
        this.userId = userId;
    }

    public final void onResponse(String response) {
        progressHolder.hud.dismiss();
        try {
            JSONObject js = new JSONObject(response);
            String status = js.getString("success");
            if (status.equals("true")) {
                UserPrefs userPrefs = new UserPrefs(activity);
                userPrefs.setLoggedIn(true);
                userPrefs.setUserId(userId);
                userPrefs.setStoredNumber(js.getString("number"));
                userPrefs.setNotice(js.getString("msg"));
                activity.startActivity(new Intent(activity, NotificationAct.class));
                activity.finish();
            } else if (status.equals("false")) {
                ToastUtil.alertToast(activity, js.getString("msg"), 1, false).show();
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
