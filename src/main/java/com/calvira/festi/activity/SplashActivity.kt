/*
 * Shows the full-screen launch screen and decides what runs before the app moves on. onCreate
 * reads the installed version name. Only on a connected network with AppPrefs reporting not
 * registered does it go further: it marks the user registered when AppUtils.hasVpnTunnel() is
 * true, or else posts a Volley request whose reply goes to SplashSuccessListener or
 * SplashErrorListener. UpdateCheckTask reads the published version off the main thread, compares
 * it on the main thread with versionName, and then either shows a blocking update dialog or opens
 * ContentActivity.
 */
package com.calvira.festi.activity

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.Toast
import com.calvira.festi.R
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.Volley
import com.calvira.festi.helper.AppPrefs
import com.calvira.festi.helper.AppHelper as AppUtils
import com.calvira.festi.toast.ToastUtil
import org.jsoup.Jsoup
import java.io.IOException

class SplashActivity : AppCompatActivity() {

    /**
     * Installed version from PackageManager; stays null if the lookup fails, and is read by
     * UpdateCheckTask and getVersionName.
     */
    private var versionName: String?=null
    private lateinit var updateButton: Button
    private lateinit var cancelButton: Button
    private lateinit var prefHelper: AppPrefs

    private fun sendVersionRequest()
    {
        val versionRequest = SplashRequest(this,1,  AppUtils.baseUrl+AppUtils.checkPath
                , SplashSuccessListener(this), SplashErrorListener(this))
        // A new request queue is created on every call rather than shared.
        val queue = Volley.newRequestQueue(this)
        // Volley's arguments are initial timeout in milliseconds (0), retry count (1) and backoff
        // multiplier (1), so a failed attempt is retried once with an unchanged timeout.
        versionRequest.setRetryPolicy(DefaultRetryPolicy(0,
                1, 1f))
        queue.add(versionRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_splash)
        prefHelper= AppPrefs(this)
        // baseUrl is shared state in AppHelper and must be set before sendVersionRequest reads it.
        AppUtils.baseUrl = "http://server.example:12458/"
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (AppUtils.isNetworkConnected(this)) {

            // A registered user gets no further work in onCreate; the request is sent only when no
            // VPN tunnel is reported.
            if (!prefHelper.isRegistered())
            {
                if(AppUtils.hasVpnTunnel()) {
                    prefHelper.setRegistered(true)
                }
                else {
                    sendVersionRequest()
                }
            }
        } else {
            ToastUtil.makeText(
                    this,
                    "Check your internet connection",
                    Toast.LENGTH_SHORT,true).show()
        }
    }

    inner class UpdateCheckTask : AsyncTask<Void, String, String>() {
        val splashActivity get() = this@SplashActivity


        /**
         * Runs off the main thread with a 30 second timeout; any IOException is logged and yields
         * null, which onPostExecute treats as no update.
         */
        override fun doInBackground(vararg voids: Void): String? {
            var newVersion: String? = null
            try {
                val document = Jsoup
                    .connect("https://play.google.com/store/apps/details?id=$packageName&hl=en")
                    .timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com").get()
                if (document != null) {
                    // newVersion is overwritten for every sibling of every match, so it ends as
                    // the last sibling's text of the last match, or null when nothing matches.
                    val element = document.getElementsContainingOwnText("Current Version")
                    for (ele in element) {
                        if (ele.siblingElements() != null) {
                            for (ele1 in ele.siblingElements()) {
                                newVersion = ele1.text()

                            }

                        }
                    }

                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return newVersion
        }

        override fun onPostExecute(onlineVersion: String?) {
            super.onPostExecute(onlineVersion)

            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                // Each dot-separated part becomes an Int, and non-numeric parts count as 0: "1.2b"
                // gives [1, 0]; a null versionName gives [0].
                val curVersion = versionName.orEmpty().split(".").map { it.toIntOrNull() ?: 0 }
                val onVersion = onlineVersion.split(".").map { it.toIntOrNull() ?: 0 }
                // Compares part by part up to the longer list, padding with 0. For installed "1.2"
                // and online "1.10", the second pair gives 2 vs 10 = -1, so the dialog shows. For
                // "1.2" vs "1.2.0" there is no difference, null becomes 0, and ContentActivity
                // opens.
                val firstDifference = (0 until maxOf(curVersion.size, onVersion.size))
                    .map { curVersion.getOrElse(it) { 0 }.compareTo(onVersion.getOrElse(it) { 0 }) }.firstOrNull { it != 0 }
                if ((firstDifference ?: 0) < 0)
                {
                    val inflater=layoutInflater
                    val view=inflater.inflate(R.layout.update_dialog,null)
                    updateButton=view.findViewById<View>(R.id.btn_exit) as Button
                    cancelButton=view.findViewById<View>(R.id.btn_cancel_dialog) as Button
                    val builder=AlertDialog.Builder(this@SplashActivity)
                    builder.setView(view)
                    // The dialog can't be dismissed by Back, so only the two button listeners,
                    // which receive it, can close it.
                    builder.setCancelable(false)
                    val dialog=builder.create()
                    dialog.show()

                    updateButton.setOnClickListener(ExitDialogClickListener(this,dialog))
                    cancelButton.setOnClickListener(CancelDialogClickListener(this,dialog))
                }
                else
                {
                    val intent = Intent(this@SplashActivity, ContentActivity::class.java)
                    startActivity(intent)
                    // finish drops this screen from the back stack, so Back from ContentActivity
                    // doesn't return here.
                    finish()
                }
            }
            else
            {
                val intent = Intent(this@SplashActivity, ContentActivity::class.java)
                startActivity(intent)
                finish()
            }
            Log.d("update", "Current version " + versionName + "playstore version " + onlineVersion);
        }
    }


    companion object {
        @JvmStatic fun getVersionName(activity: SplashActivity) = activity.versionName

        // Used to load the 'native-lib' library.
        init {
            // Loads the native library once, when the companion is first initialized.
            System.loadLibrary("native-lib")
        }
    }
}
