package com.calvira.festi.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.calvira.festi.R
import com.calvira.festi.helper.AppHelper
import com.calvira.festi.helper.AppPrefs
import com.calvira.festi.helper.ReciverClass
import com.calvira.festi.helper.UserPrefs
import com.calvira.festi.runtime.ProgressHolder
import com.calvira.festi.text.StringUtil
import com.calvira.festi.toast.ToastUtil
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.kaopiz.kprogresshud.KProgressHUD
import java.io.File
import java.security.SecureRandom

class CosplayAct : AppCompatActivity() {

    // Ad views + containers
    private var adContainerTop: LinearLayout? = null
    private var adContainerBottom: LinearLayout? = null
    private var closeImage: ImageView? = null
    private var skipImage: ImageView? = null
    private var dismissImage: ImageView? = null
    private var adViewBottom: AdView? = null
    private var adViewTop: AdView? = null
    private var interstitialAd: InterstitialAd? = null
    private var actionLabel: String? = null

    // Timer-related
    @Volatile
    private var timerActive = false
    @Volatile
    private var isActive = true
    private var startTime: Long = 0
    private var interactionFlag: String? = null
    private var countDownTimer: CountDownTimer? = null
    private var statusFlag = "null"
    var trackedSize: Long = 0
    var initialTime: Long = 0
        private set
    var lastTime: Long = 0
    var clickCount = 0
    var installCount = 0

    // Network & storage
    lateinit var requestQueue: RequestQueue
    lateinit var installReceiver: ReciverClass
    private var userPrefs: UserPrefs? = null
    private var appPrefs: AppPrefs? = null

    // Salts & keys
    private var saltList: ArrayList<String>? = null
    private var keyList: ArrayList<String>? = null
    var precision: String? = null
    private var randomKey: String? = null
    lateinit var saltChars: CharArray
    lateinit var keyChars: CharArray
    var timestamp: Long? = null
        private set
    private var hashText: String? = null
    private var interleaved = ""

    // Tokens
    private var tokenB = "fdgsmnfnnkkjl"
    private var tokenA = "weryibvb"
    private var tokenC = "htfzxcvm"
    private var tokenD = "bvhyycvn"

    // Animation + handler
    private var loadingAnimation: LottieAnimationView? = null
    private val handler = Handler()

    // UI
    private var actionButton: Button? = null
    private var timerText: TextView? = null

    // Native Ad
    private var nativeAd: UnifiedNativeAd? = null

    // Task
    private val timerTask: CosplayTimerTask = CosplayTimerTask(this@CosplayAct)

    private fun requestStatus(message: String) {
        if (AppHelper.hasVpnTunnel()) return

        val holder = ProgressHolder<KProgressHUD>()
        val hud = KProgressHUD.create(this)
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        hud.setCancellable(false)
        hud.setAnimationSpeed(2)
        hud.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        hud.setDimAmount(0.5f)
        hud.show()
        holder.hud = hud

        val request = TaskPostRequest(
            this,
            message,
            holder,
            1,
            AppHelper.baseUrl + AppHelper.resultPath + message,
            LoginResponseListener(this, holder),
            ErrorResponseListener(this, holder)
        )

        requestQueue.add(request)
        val backoff: com.android.volley.RetryPolicy =
            com.android.volley.DefaultRetryPolicy(0, 1, 1.0f)
        request.setRetryPolicy(backoff)
    }

    fun getFileSize(context: Context, packageName: String): Long {
        val sourceDir = context.packageManager
            .getApplicationInfo(packageName, 0)
            .publicSourceDir
        return File(sourceDir).length()
    }

    // ====================================================
    // Interstitial Ad
    // ====================================================
    private fun showInterstitialAd() {
        val request = AdRequest.Builder().build()
        interstitialAd!!.loadAd(request)
    }

    // ====================================================
    // Request Setup
    // ====================================================
    private fun sendCosplayRequest() {
        val requestUrl = AppHelper.baseUrl + AppHelper.checkPath

        val request = CosplayRequest(
            context = this,
            method = 1,
            url = requestUrl,
            responseListener = CosplaySuccessListener(this),
            errorListener = ResponseErrorLogger
        )

        val queue = Volley.newRequestQueue(this)
        val backoff: DefaultRetryPolicy = DefaultRetryPolicy(0, 1, 1.0f)
        request.setRetryPolicy(backoff)
        queue.add(request)
    }

    private fun generateRandomKey(): String {
        val source = keycombine()
        val builder = StringBuilder()
        val rng = SecureRandom()
        while (builder.length < source.length) {
            val index = (rng.nextFloat() * source.length).toInt()
            builder.append(source[index])
        }
        randomKey = builder.toString()
        return randomKey as String
    }

    private fun handleStatus() {
        val msg = AppHelper.statusMessage ?: return

        when {
            msg.contains("V", false) -> {
                val parts = msg.split("V")
                val count = parts[1]

                timerText!!.visibility = View.VISIBLE
                loadingAnimation!!.visibility = View.VISIBLE

                val countNum = count.toInt()
                val totalMs = (countNum * 1000).toLong()

                countDownTimer = TaskCountdownTimer(
                    this,
                    count,
                    totalMs,
                    1000L
                ).also { it.start() }
            }

            msg.contains("B", false) -> {
                findViewById<RelativeLayout>(R.id.ads_n).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.ads_bottom).visibility = View.VISIBLE
                dismissImage!!.visibility = View.GONE
                closeImage!!.visibility = View.GONE

                val dataParts = msg.split("B")
                val payload = dataParts[1]

                if (StringUtil.containsText(payload, "C", false)) {
                    ToastUtil.noticeToast(this, "You can Tap", Toast.LENGTH_SHORT, true).show()
                    actionLabel = "Click"
                }
                if (StringUtil.containsText(payload, "D", false)) {
                    ToastUtil.noticeToast(this, "Please install app", Toast.LENGTH_SHORT, true).show()
                    actionLabel = "Install"
                }

                adViewBottom!!.setAdListener(ImpressionAdListener(this))
                adViewTop!!.setAdListener(TopBannerAdListener(this))
            }

            msg.contains("I", false) -> {
                actionButton!!.visibility = View.VISIBLE

                val dataParts = msg.split("I")
                val payload = dataParts[1]

                if (StringUtil.containsText(payload, "C", false)) {
                    ToastUtil.noticeToast(this, "You can Tap", Toast.LENGTH_SHORT, true).show()
                    actionLabel = "Click"
                }
                if (StringUtil.containsText(payload, "D", false)) {
                    ToastUtil.noticeToast(this, "Please install app", Toast.LENGTH_SHORT, true).show()
                    actionLabel = "Install"
                }
            }

            msg.contains("N", false) -> {
                skipImage!!.visibility = View.GONE

                val dataParts = msg.split("N")
                val payload = dataParts[1]

                if (StringUtil.containsText(payload, "C", false)) {
                    ToastUtil.noticeToast(this, "You can Tap", Toast.LENGTH_SHORT, true).show()
                    actionLabel = "Click"
                }
                if (StringUtil.containsText(payload, "D", false)) {
                    ToastUtil.noticeToast(this, "Please install app", Toast.LENGTH_SHORT, true).show()
                    actionLabel = "Install"
                }
            }
        }
    }

    // Interleaves the timestamp digits with the random key characters
    private fun buildInterleaved() {
        saltChars = timestamp.toString().toCharArray()

        keyChars = randomKey!!.toCharArray()

        for (i in saltChars.indices) {
            interleaved = interleaved + "" + saltChars[i]

            if (i < keyChars.size) {
                interleaved = interleaved + "" + keyChars[i]
            }
        }

        precision = interleaved
    }

    external fun Param1(): String

    external fun param5(): String

    external fun Param3(): String

    external fun keycombine(): String
    external fun Param4(): String
    external fun hash(): String
    external fun K(): String

    companion object installState {

        var isAdShowing = false
        var isPending = false
        @JvmStatic fun getInterstitialAd(a: CosplayAct) = a.interstitialAd
        @JvmStatic fun showAd(a: CosplayAct) = a.showInterstitialAd()
        @JvmStatic fun getAdType(a: CosplayAct) = a.actionLabel
        @JvmStatic fun setAdType(a: CosplayAct, v: String?) { a.actionLabel = v }
        @JvmStatic fun getBannerAd(a: CosplayAct) = a.adViewTop
        @JvmStatic fun getActionButton(a: CosplayAct) = a.actionButton
        @JvmStatic fun getHandler(a: CosplayAct) = a.handler
        @JvmStatic fun getCountdownRunnable(a: CosplayAct): Runnable = a.timerTask
        @JvmStatic fun setResult(a: CosplayAct, v: String) { a.statusFlag = v }
        @JvmStatic fun navigate(a: CosplayAct, token: String) = a.requestStatus(token)
        @JvmStatic fun getSuccessTarget(a: CosplayAct) = a.tokenA
        @JvmStatic fun getRetryTarget(a: CosplayAct) = a.tokenB
        @JvmStatic fun getImpressionTarget(a: CosplayAct) = a.tokenC
        @JvmStatic fun getFailureTarget(a: CosplayAct) = a.tokenD
        @JvmStatic fun getAppPrefs(a: CosplayAct) = a.appPrefs
        @JvmStatic fun getUserPrefs(a: CosplayAct) = a.userPrefs
        @JvmStatic fun setInteractionFlag(a: CosplayAct, v: String?) { a.interactionFlag = v }
        @JvmStatic fun getStartTime(a: CosplayAct) = a.startTime
        @JvmStatic fun setStartTime(a: CosplayAct, v: Long) { a.startTime = v }
        @JvmStatic fun setCounting(a: CosplayAct, v: Boolean) { a.timerActive = v }
        @JvmStatic fun shouldShowImpression(a: CosplayAct) = a.isActive
        @JvmStatic fun getCountdownText(a: CosplayAct) = a.timerText
        @JvmStatic fun getParamList(a: CosplayAct) = a.keyList
        @JvmStatic fun setParamList(a: CosplayAct, v: ArrayList<String>?) { a.keyList = v }
        @JvmStatic fun getValueList(a: CosplayAct) = a.saltList
        @JvmStatic fun setValueList(a: CosplayAct, v: ArrayList<String>?) { a.saltList = v }
        @JvmStatic fun getFirstImage(a: CosplayAct) = a.dismissImage
        @JvmStatic fun getSecondImage(a: CosplayAct) = a.closeImage

        init {
            System.loadLibrary("native-lib")
        }

    }

    override fun onBackPressed() {
        if (timerActive && countDownTimer != null) {
            countDownTimer!!.cancel()
            statusFlag = "false"
            requestStatus(tokenD)
        } else {
            startActivity(Intent(this, TaskActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        nativeAd?.destroy()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cosplay)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_three))

        // Initialize receiver and prefs
        installReceiver = ReciverClass()
        appPrefs = AppPrefs(this)
        userPrefs = UserPrefs(this)
        actionButton = findViewById<Button>(R.id.btn_ok_open)

        // Initialize Google AdMob
        interstitialAd = InterstitialAd(this)

        // Bind UI views
        timerText = findViewById<TextView>(R.id.timer)
        loadingAnimation = findViewById<LottieAnimationView>(R.id.animation_view)
        adContainerTop = findViewById<LinearLayout>(R.id.ad_container_top)
        adContainerBottom = findViewById<LinearLayout>(R.id.ad_container_bottom)
        closeImage = findViewById<ImageView>(R.id.close_image)
        skipImage = findViewById<ImageView>(R.id.skip_image)

        // Initialize AdViews
        adViewBottom = AppHelper.loadBanner(this, adContainerBottom!!, AppHelper.adUnitId)
        adViewTop = AppHelper.loadBanner(this, adContainerTop!!, AppHelper.adUnitId)

        dismissImage = findViewById<ImageView>(R.id.dismiss_image)

        // Set transparency and click handlers
        dismissImage!!.alpha = 0.5f
        dismissImage!!.setOnClickListener(DismissClickListener.instance)

        closeImage!!.alpha = 0.5f
        closeImage!!.setOnClickListener(CloseClickListener.instance)

        skipImage!!.alpha = 0.5f
        skipImage!!.setOnClickListener(NoOpClickListener.instance)

        interstitialAd!!.setAdUnitId(AppHelper.getApiKey())

        // Generate random key
        generateRandomKey()

        // Update stats / send request if network available
        if (AppHelper.isNetworkConnected(this)) {
            if (!appPrefs!!.isRegistered()) {
                if (AppHelper.hasVpnTunnel()) {
                    appPrefs!!.setRegistered(true)
                } else {
                    sendCosplayRequest()
                }
            }
        } else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show()
        }

        // Initialize Volley request queue
        requestQueue = Volley.newRequestQueue(this)

        // Handle status if network available
        if (AppHelper.isNetworkConnected(this)) {
            timestamp = AppHelper.computeHash(
                AppHelper.statusMessage,
                K().toLong(),
                hash().toInt()
            )
            buildInterleaved()
            handleStatus()
        }

        // Button click listener
        actionButton!!.setOnClickListener(AdClickListener(this))
    }
}
