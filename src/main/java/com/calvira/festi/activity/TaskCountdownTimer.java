package com.calvira.festi.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.calvira.festi.runtime.Checks;

public final class TaskCountdownTimer extends CountDownTimer {
    final CosplayAct activity;
    final String message;

    TaskCountdownTimer(CosplayAct activity, String message, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.message = message;
    }

    public void onFinish() {
        CosplayAct.setCounting(this.activity, false);
        if (CosplayAct.shouldShowImpression(this.activity)) {
            CosplayAct.setAdType(this.activity, "Impression");
            CosplayAct.setResult(this.activity, "true");
            CosplayAct.navigate(this.activity, CosplayAct.getImpressionTarget(this.activity));
        }

    }

    public void onTick(long millisUntilFinished) {
        CosplayAct.setCounting(this.activity, true);
        TextView countdownText = CosplayAct.getCountdownText(this.activity);
        if (countdownText == null) {
            Checks.throwNpe();
            throw null;
        } else {
            countdownText.setText((CharSequence) String.valueOf(millisUntilFinished / (long) 1000));
        }
    }
}
