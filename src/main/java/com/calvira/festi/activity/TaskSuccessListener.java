package com.calvira.festi.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.calvira.festi.helper.AppHelper;
import com.calvira.festi.runtime.ProgressHolder;
import com.calvira.festi.text.StringUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.json.JSONException;
import org.json.JSONObject;

final class TaskSuccessListener implements Response.Listener<String> {
    final TaskActivity activity;
    final ProgressHolder<KProgressHUD> progressHolder;

    TaskSuccessListener(TaskActivity activity, ProgressHolder<KProgressHUD> progressHolder) {
        this.activity = activity;
        this.progressHolder = progressHolder;
    }

    public final void onResponse(String response) {
        this.progressHolder.hud.dismiss();
        try {
            JSONObject js = new JSONObject(response);
            if (js.has("ex")) {
                if (StringUtil.equalsText(js.getString("ex"), "01", true)) {
                    this.activity.dataHelper.clear();
                    Intent intent = new Intent(this.activity, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                }
                return;
            }
            this.activity.getTitleText().setText(js.getString("title"));
            this.activity.getSubtitleText().setText(js.getString("subtitle"));
            this.activity.getAmountText().setText(js.getString("amount"));
            this.activity.getBalanceText().setText(js.getString("balance"));
            this.activity.getTimeText().setText(js.getString("time_stamp"));
            this.activity.getHashText().setText(js.getString("hash"));
            AppHelper.instance.setStatusMessage(js.getString("status"));
            AppHelper.instance.setApiKey(js.getString("key"));
            AppHelper.instance.setAppKey(js.getString("size"));
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
