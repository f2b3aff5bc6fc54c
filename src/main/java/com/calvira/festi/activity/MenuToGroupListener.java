package com.calvira.festi.activity;

import android.content.Intent;
import android.view.View;

final class MenuToGroupListener implements View.OnClickListener {
    final MenuActivity activity;

    MenuToGroupListener(MenuActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        activity.startActivity(new Intent(activity, GroupActivity.class));
    }
}
