package com.calvira.festi.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.calvira.festi.text.StringUtil;
import com.calvira.festi.toast.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class CosplaySuccessListener implements Response.Listener<String> {
    final CosplayAct activity;

    CosplaySuccessListener(CosplayAct activity) {
        this.activity = activity;
    }

    public final void onResponse(String response) {
        try {
            JSONObject js = new JSONObject(response);
            if (StringUtil.equalsText(js.getString("success"), "false", true)) {
                ToastUtil.noticeToast(this.activity, js.getString("msg"), 1, true).show();
                this.activity.startActivity(new Intent(this.activity, TaskActivity.class));
                this.activity.finish();
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
