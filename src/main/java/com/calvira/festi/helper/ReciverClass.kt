package com.calvira.festi.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.calvira.festi.activity.CosplayAct

class ReciverClass : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        AppHelper.userName = intent.data?.schemeSpecificPart
        CosplayAct.installState.isPending = true
    }

    companion object receiverState {
        var isRegistered = false
    }
}
