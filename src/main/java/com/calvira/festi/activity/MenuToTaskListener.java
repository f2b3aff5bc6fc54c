package com.calvira.festi.activity;

import android.content.Intent;
import android.view.View;

final class MenuToTaskListener implements View.OnClickListener {
    final MenuActivity activity;

    MenuToTaskListener(MenuActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        activity.startActivity(new Intent(activity, TaskActivity.class));
    }
}
