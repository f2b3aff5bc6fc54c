package com.calvira.festi.activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.calvira.festi.runtime.ProgressHolder;
import com.calvira.festi.text.StringUtil;

final class ErrorResponseListener implements ErrorListener {
   final CosplayAct activity;
   final ProgressHolder progressHolder;

   ErrorResponseListener(CosplayAct activity, ProgressHolder progressHolder) {
      this.activity = activity;
      this.progressHolder = progressHolder;
   }

   public final void onErrorResponse(VolleyError error) {
      ((com.kaopiz.kprogresshud.KProgressHUD)this.progressHolder.hud).dismiss();
      Log.d("Error.Response", error.toString());
      if (StringUtil.containsText((CharSequence)error.toString(), (CharSequence)"java.net.SocketException: Network is unreachable", true)) {
         Toast.makeText(this.activity, (CharSequence)"Network is Unrechable", 1).show();
      }

   }
}
