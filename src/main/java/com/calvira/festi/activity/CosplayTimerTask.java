package com.calvira.festi.activity;

import android.os.SystemClock;

final class CosplayTimerTask implements Runnable {
    final CosplayAct activity;

    CosplayTimerTask(CosplayAct activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.setClickCount((int) ((SystemClock.uptimeMillis() - CosplayAct.getStartTime(this.activity)) / 1000));
        CosplayAct.getHandler(this.activity).postDelayed(this, 1000);
    }
}
