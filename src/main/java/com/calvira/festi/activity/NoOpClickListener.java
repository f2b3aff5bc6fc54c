package com.calvira.festi.activity;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
   public static final NoOpClickListener instance = new NoOpClickListener();

   public final void onClick(View it) {
   }
}
