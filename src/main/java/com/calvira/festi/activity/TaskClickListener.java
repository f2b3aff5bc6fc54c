package com.calvira.festi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvira.festi.helper.AppHelper;
import com.calvira.festi.runtime.Checks;
import com.calvira.festi.text.StringUtil;
import com.calvira.festi.toast.ToastUtil;

final class TaskClickListener implements View.OnClickListener {
    final TaskActivity activity;
    TaskClickListener(TaskActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        // all three counters at "0" means there is nothing left to do today
        TextView countView = TaskActivity.getFirstCountView(this.activity);
        if (countView == null) {
            Checks.throwNpe();
            throw null;
        } else if (StringUtil.equalsText(countView.getText().toString(), "0", true)) {
            countView = TaskActivity.getSecondCountView(this.activity);
            if (countView == null) {
                Checks.throwNpe();
                throw null;
            } else if (StringUtil.equalsText(countView.getText().toString(), "0", true)) {
                countView = TaskActivity.getThirdCountView(this.activity);
                if (countView == null) {
                    Checks.throwNpe();
                    throw null;
                } else if (StringUtil.equalsText(countView.getText().toString(), "0", true)) {
                    ToastUtil.noticeToast(this.activity, "Your task is complete for today", 0, true).show();
                    return;
                }
            }
        }

        if (!com.calvira.festi.helper.AppHelper.instance.hasVpnTunnel()) {
            if (!StringUtil.containsText((CharSequence)com.calvira.festi.helper.AppHelper.instance.getStatusMessage(), (CharSequence)"I", false) && com.calvira.festi.helper.AppHelper.instance.getApiKey() != null) {
                AppHelper helper = com.calvira.festi.helper.AppHelper.instance;
                TaskActivity taskActivity = this.activity;
                String apiKey = helper.getApiKey();
                if (apiKey == null) {
                    Checks.throwNpe();
                    throw null;
                }

                helper.loadInterstitial(taskActivity, apiKey);
            }

            Intent intent = new Intent(this.activity, CosplayAct.class);
            this.activity.startActivity(intent);
        }
    }
}
