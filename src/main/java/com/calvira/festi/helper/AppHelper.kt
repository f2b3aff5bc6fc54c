package com.calvira.festi.helper

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import java.net.NetworkInterface

object AppHelper {
    @JvmField
    val instance = this
    var baseUrl = ""
    val checkPath = "check"
    val loginPath = "login"
    val taskPath = "task"
    val resultPath = "result/"
    val adUnitId = "festi-banner"
    private var apiKey: String? = null
    var statusMessage: String? = null
    var appKey: String? = null
    var userName: String? = null
    var deviceId: String? = null

    fun getApiKey() = apiKey

    fun setApiKey(key: String?) {
        apiKey = key
    }

    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun hasVpnTunnel(): Boolean {
        val interfaces = NetworkInterface.getNetworkInterfaces() ?: return false
        return interfaces.toList().any { it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp")) }
    }

    fun computeHash(text: String?, seed: Long, factor: Int): Long {
        var hash = seed
        for (c in text.orEmpty()) {
            hash = hash * factor + c.code
        }
        return hash and Long.MAX_VALUE
    }

    fun applyTypeface(view: TextView, context: Context) {
        view.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
    }

    fun loadBanner(activity: Activity, container: ViewGroup, unitId: String?): AdView {
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(unitId)
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
        return adView
    }

    fun loadInterstitial(activity: Activity, unitId: String) {
        val interstitialAd = InterstitialAd(activity)
        interstitialAd.setAdUnitId(unitId)
        interstitialAd.loadAd(AdRequest.Builder().build())
    }
}
