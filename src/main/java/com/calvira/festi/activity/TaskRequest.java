package com.calvira.festi.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.calvira.festi.runtime.ProgressHolder;

import java.util.HashMap;
import java.util.Map;

final class TaskRequest extends StringRequest {
    final TaskActivity activity;

    TaskRequest(TaskActivity activity, ProgressHolder progressHolder, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put(this.activity.Para1(), this.activity.dataHelper.getUserId());
        params.put(this.activity.Para2(), TaskActivity.getCombinedSalt(this.activity));
        return params;
    }
}
