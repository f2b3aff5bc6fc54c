package com.calvira.festi.activity;

import android.content.Intent;
import android.view.View;

final class MenuToWalletListener implements View.OnClickListener {
    final MenuActivity activity;

    MenuToWalletListener(MenuActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        activity.startActivity(new Intent(activity, WalletActivity.class));
    }
}
