package com.calvira.festi.activity;

import android.view.View;

import com.calvira.festi.helper.UserPrefs;
import com.calvira.festi.toast.ToastUtil;

final class MenuProfileClickListener implements View.OnClickListener {
    final MenuActivity activity;

    MenuProfileClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        ToastUtil.noticeToast(activity, new UserPrefs(activity).getUserId(), 1, true).show();
    }
}
