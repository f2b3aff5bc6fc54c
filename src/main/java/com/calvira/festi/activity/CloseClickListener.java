package com.calvira.festi.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    public static final CloseClickListener instance = new CloseClickListener();
    public final void onClick(View it) {
    }
}
