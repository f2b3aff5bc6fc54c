package com.calvira.festi.activity;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();
    public final void onClick(View it) {
    }
}
