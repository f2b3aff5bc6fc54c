package com.calvira.festi.activity;

import android.content.Intent;
import android.view.View;

import com.calvira.festi.helper.UserPrefs;

final class MenuReferralListener implements View.OnClickListener {
    final MenuActivity activity;

    MenuReferralListener(MenuActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, new UserPrefs(activity).getUserId());
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
