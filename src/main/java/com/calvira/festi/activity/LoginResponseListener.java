package com.calvira.festi.activity;

import android.content.Intent;
import android.widget.Toast;

import com.calvira.festi.helper.AppPrefs;
import com.calvira.festi.helper.UserPrefs;
import com.android.volley.Response.Listener;
import com.calvira.festi.runtime.Checks;
import com.calvira.festi.runtime.ProgressHolder;
import com.calvira.festi.text.StringUtil;
import com.calvira.festi.toast.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginResponseListener implements Listener<String> {
   final CosplayAct activity;
   final ProgressHolder progressHolder;

   LoginResponseListener(CosplayAct activity, ProgressHolder progressHolder) {
      this.activity = activity;
      this.progressHolder = progressHolder;
   }

   public final void onResponse(String response) {
      ((com.kaopiz.kprogresshud.KProgressHUD)this.progressHolder.hud).dismiss();

      try {
         JSONObject js = new JSONObject(response);
         String status;
         Intent intent;
         Toast rejectToast;
         if (js.has("ex")) {
            status = js.getString("ex");
            Checks.checkNotNull(status, "js.getString(\"ex\")");
            if (!StringUtil.equalsText(status, "01", true)) {
               return;
            }

            UserPrefs userPrefs = CosplayAct.getUserPrefs(this.activity);
            if (userPrefs == null) {
               Checks.throwNpe();
               throw null;
            }

            userPrefs.clear();
            intent = new Intent(this.activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
         }

         status = js.getString("success");
         if (StringUtil.equalsText(status, "true", true)) {
            String message = js.getString("msg");
            Checks.checkNotNull(message, "mesage");
            Toast toast;
            AppPrefs appPrefs;
            if (StringUtil.hasText(message, "cake;", false, 2, (Object)null)) {
               appPrefs = CosplayAct.getAppPrefs(this.activity);
               if (appPrefs == null) {
                  Checks.throwNpe();
                  throw null;
               }

               AppPrefs currentPrefs = CosplayAct.getAppPrefs(this.activity);
               if (currentPrefs == null) {
                  Checks.throwNpe();
                  throw null;
               }

               int installCount = currentPrefs.getInstallCount();
               appPrefs.setInstallCount(installCount + 1);
               String strippedMessage = StringUtil.replaceText(message, "cake;", "", false, 4, (Object)null);
               toast = ToastUtil.alertToast(this.activity, strippedMessage, 1, false);
            } else {
               appPrefs = CosplayAct.getAppPrefs(this.activity);
               if (appPrefs == null) {
                  Checks.throwNpe();
                  throw null;
               }

               appPrefs.setInstallCount(0);
               String celebrationMessage = "\ud83d\ude0d " + message + "\ud83d\ude0d";
               toast = ToastUtil.successToast(this.activity, celebrationMessage, 1, false);
            }

            toast.show();
            intent = new Intent(this.activity, TaskActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
         }

         if (!StringUtil.equalsText(status, "false", true)) {
            return;
         }

         AppPrefs appPrefs = CosplayAct.getAppPrefs(this.activity);
         if (appPrefs == null) {
            Checks.throwNpe();
            throw null;
         }

         appPrefs.setInstallCount(0);
         rejectToast = ToastUtil.alertToast(this.activity, "\ud83d\ude32 Oops!. Reject\ud83d\ude32 .", 1, false);
         rejectToast.show();
         intent = new Intent(this.activity, TaskActivity.class);
         this.activity.startActivity(intent);
         this.activity.finish();
      } catch (JSONException exception) {
         exception.printStackTrace();
      }
   }
}
