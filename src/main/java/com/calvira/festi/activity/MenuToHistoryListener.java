package com.calvira.festi.activity;

import android.content.Intent;
import android.view.View;

import com.dormero.festi.activity.HistoryActivity;

final class MenuToHistoryListener implements View.OnClickListener {
    final MenuActivity activity;

    MenuToHistoryListener(MenuActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        activity.startActivity(new Intent(activity, HistoryActivity.class));
    }
}
