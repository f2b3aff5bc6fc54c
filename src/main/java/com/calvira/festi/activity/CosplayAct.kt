package com.calvira.festi.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.support.v7.app.m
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
import com.google.android.gms.ads.c
import com.google.android.gms.ads.e
import com.google.android.gms.ads.formats.j
import com.google.android.gms.ads.h
import com.kaopiz.kprogresshud.KProgressHUD
import java.io.File
import java.security.SecureRandom
import kotlin.jvm.internal.Ref

class CosplayAct : m() {

    // Ad views + containers
    private var adContainerTop: LinearLayout? = null
    private var adContainerBottom: LinearLayout? = null
    private var closeImage: ImageView? = null
    private var skipImage: ImageView? = null
    private var dismissImage: ImageView? = null
    private var adViewBottom: e? = null
    private var adViewTop: e? = null
    private var interstitialAd: h? = null
    private var actionLabel: String? = null

    // Timer-related
    @Volatile
    private var timerActive = false
    @Volatile
    private var isActive = true
    private var startTime: Long = 0
    private var countDownTimer: CountDownTimer? = null
    private var statusFlag = "null"
    var trackedSize: Long = 0
    var initialTime: Long = 0
        private set
    var lastTime: Long = 0
    var tapCount = 0
    var installCount = 0

    // Network & storage
    lateinit var requestQueue: RequestQueue
    lateinit var receiver: ReciverClass
    private var userPrefs: UserPrefs? = null
    private var appPrefs: AppPrefs? = null

    // Salts & keys
    private var saltList: ArrayList<String>? = null
    private var keyList: ArrayList<String>? = null
    private var combinedSalt: String? = null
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
    private var nativeAd: j? = null

    // Task
    private val timerTask: CosplayTimerTask = CosplayTimerTask(this@CosplayAct)

    private fun requestStatus(message: String) {
        if (AppHelper.hasVpnTunnel()) return

        val holder = Ref.ObjectRef<KProgressHUD>()
        val hud = KProgressHUD.create(this)
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        hud.a(false)
        hud.a(2)
        hud.b(resources.getColor(R.color.colorPrimary))
        hud.a(0.5f)
        hud.c()
        holder.element = hud

        val request = TaskPostRequest(
            this,
            message,
            holder,
            1,
            AppHelper.appName + AppHelper.getRunTag() + message,
            LoginResponseListener(this, holder),
            ErrorResponseListener(this, holder)
        )

        requestQueue.add(request)
        val backoff: com.android.volley.RetryPolicy =
            com.android.volley.DefaultRetryPolicy(0, 1, 1.0f)
        request.setRetryPolicy(backoff)
    }

    fun getPackageSize(context: Context, packageName: String): Long {
        val sourceDir = context.packageManager
            .getApplicationInfo(packageName, 0)
            .publicSourceDir
        return File(sourceDir).length()
    }

    // ====================================================
    // Interstitial Ad
    // ====================================================
    private fun showInterstitialAd() {
        val request = c.a().a()
        interstitialAd!!.a(request)
    }

    // ====================================================
    // Request Setup
    // ====================================================
    private fun sendCosplayRequest() {
        val requestUrl = AppHelper.appName + AppHelper.seedA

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
                    context = this,
                    count = count,
                    totalDurationMs = totalMs,
                    intervalMs = 1000L
                ).also { it.start() }
            }

            msg.contains("B", false) -> {
                findViewById<RelativeLayout>(R.id.ads_n).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.ads_bottom).visibility = View.VISIBLE
                dismissImage!!.visibility = View.GONE
                closeImage!!.visibility = View.GONE

                val dataParts = msg.split("B")
                val payload = dataParts[1]

                if (com.calvira.festi.La.e.a(payload, "C", false)) {
                    com.calvira.festi.Ba.e.b(this, "You can Tap", Toast.LENGTH_SHORT, true).show()
                    actionLabel = "Click"
                }
                if (com.calvira.festi.La.e.a(payload, "D", false)) {
                    com.calvira.festi.Ba.e.b(this, "Please install app", Toast.LENGTH_SHORT, true).show()
                    actionLabel = "Install"
                }

                adViewBottom!!.setAdListener(ImpressionAdListener(this))
                adViewTop!!.setAdListener(CosplayAdListener2(this))
            }

            msg.contains("I", false) -> {
                actionButton!!.visibility = View.VISIBLE

                val dataParts = msg.split("I")
                val payload = dataParts[1]

                if (com.calvira.festi.La.e.a(payload, "C", false)) {
                    com.calvira.festi.Ba.e.b(this, "You can Tap", Toast.LENGTH_SHORT, true).show()
                    actionLabel = "Click"
                }
                if (com.calvira.festi.La.e.a(payload, "D", false)) {
                    com.calvira.festi.Ba.e.b(this, "Please install app", Toast.LENGTH_SHORT, true).show()
                    actionLabel = "Install"
                }
            }

            msg.contains("N", false) -> {
                skipImage!!.visibility = View.GONE

                val dataParts = msg.split("N")
                val payload = dataParts[1]

                if (com.calvira.festi.La.e.a(payload, "C", false)) {
                    com.calvira.festi.Ba.e.b(this, "You can Tap", Toast.LENGTH_SHORT, true).show()
                    actionLabel = "Click"
                }
                if (com.calvira.festi.La.e.a(payload, "D", false)) {
                    com.calvira.festi.Ba.e.b(this, "Please install app", Toast.LENGTH_SHORT, true).show()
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

        combinedSalt = interleaved
    }

    external fun Param1(): String

    external fun param5(): String

    external fun Param3(): String

    external fun keycombine(): String
    external fun Param4(): String
    external fun hash(): String
    external fun K(): String

    companion object {

        var isAdShowing = false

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
        nativeAd?.a()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cosplay)

        a(findViewById<Toolbar>(R.id.toolbar_three))

        // Initialize receiver and prefs
        receiver = ReciverClass()
        appPrefs = AppPrefs(this)
        userPrefs = UserPrefs(this)
        actionButton = findViewById<Button>(R.id.btn_ok_open)

        // Initialize Google AdMob
        interstitialAd = h(this)

        // Bind UI views
        timerText = findViewById<TextView>(R.id.timer)
        loadingAnimation = findViewById<LottieAnimationView>(R.id.animation_view)
        adContainerTop = findViewById<LinearLayout>(R.id.ad_container_top)
        adContainerBottom = findViewById<LinearLayout>(R.id.ad_container_bottom)
        closeImage = findViewById<ImageView>(R.id.close_image)
        skipImage = findViewById<ImageView>(R.id.skip_image)

        // Initialize AdViews
        adViewBottom = e(this)
        adViewTop = e(this)

        dismissImage = findViewById<ImageView>(R.id.dismiss_image)

        // Set transparency and click handlers
        dismissImage!!.alpha = 0.5f
        dismissImage!!.setOnClickListener(DismissClickListener)

        closeImage!!.alpha = 0.5f
        closeImage!!.setOnClickListener(CloseClickListener)

        skipImage!!.alpha = 0.5f
        skipImage!!.setOnClickListener(NoOpClickListener)

        interstitialAd!!.a(AppHelper.getApiKey())

        // Generate random key
        generateRandomKey()

        // Update stats / send request if network available
        if (AppHelper.isNetworkConnected(this)) {
            if (!appPrefs!!.hasFlag()) {
                if (AppHelper.hasVpnTunnel()) {
                    appPrefs!!.setFlag(true)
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
