/*
 * Shows a task screen with text views and two banner ads, and builds a salted key before asking
 * the server for task data. onCreate first fills randomKey from the native keycombine()
 * characters. Only for a connected, unregistered user with no VPN tunnel reported does it then
 * compute timestamp through AppUtils.computeHash, interleave it with randomKey into combinedSalt,
 * and send a Volley request under a non-cancellable progress HUD. The order matters, since
 * buildSaltedKey dereferences randomKey and reads timestamp. The companion exposes three text
 * views and combinedSalt to code outside the class.
 */
package com.calvira.festi.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.calvira.festi.R
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.Volley
import com.calvira.festi.helper.AppPrefs
import com.calvira.festi.helper.AppHelper as AppUtils
import com.calvira.festi.helper.UserPrefs
import com.calvira.festi.runtime.ProgressHolder
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.kaopiz.kprogresshud.KProgressHUD
import java.security.SecureRandom

class TaskActivity : AppCompatActivity() {
    var saltList: ArrayList<String>? = null
    var keyList: ArrayList<String>? = null
    var titleText: TextView? = null
    var subtitleText: TextView? = null
    var amountText: TextView? = null
    var balanceText: TextView? = null
    var timeText: TextView? = null
    var hashText: TextView? = null
    /**
     * Starts empty and is only appended to, so each buildSaltedKey call adds onto what earlier
     * calls left.
     */
    private var interleaved: String? = ""
    private var combinedSalt: String? = null
    private var randomKey: String? = null
    private lateinit var actionButton: Button
    lateinit var saltdata: CharArray
    lateinit var saltdata1: CharArray
    /**
     * Set only by onCreate's computeHash call and null until then.
     */
    var timestamp: Long? = null
        private set
    lateinit var dataHelper: UserPrefs
    lateinit var prefHelper: AppPrefs
    private lateinit var interstitialAd: InterstitialAd
    private lateinit var adContainerTop: LinearLayout
    private lateinit var adContainerBottom: LinearLayout
    private lateinit var adViewTop: AdView
    private lateinit var adViewBottom: AdView

    /**
     * Builds a key as long as the keycombine() string by drawing its characters at random with
     * replacement. nextFloat lies in [0, 1), so with length 5 a draw of 0.99 gives index 4, never
     * 5.
     */
    private fun generateRandomKey(): String {
        val uppercaseKeyCombine = keycombine()
        val keyGen = StringBuilder()
        val random = SecureRandom()
        while (keyGen.length < uppercaseKeyCombine.length) {
            val index = (random.nextFloat() * uppercaseKeyCombine.length).toInt()
            keyGen.append(uppercaseKeyCombine[index])
        }
        randomKey = keyGen.toString()
        return randomKey as String
    }

    private fun requestKeyFromServer() {
        // One holder carries the HUD to the request and to both listeners, so they all work on the
        // same instance.
        val holder = ProgressHolder<KProgressHUD>()
        holder.hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setBackgroundColor(resources.getColor(R.color.black_transparent_2))
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()

        val keyRequest = TaskRequest(
            this,
            holder,
            1,
            AppUtils.baseUrl + AppUtils.taskPath,
            TaskSuccessListener(this, holder),
            TaskErrorListener(holder)
        )
        val queue = Volley.newRequestQueue(this)
        // Zero initial timeout, one retry and a backoff multiplier of 1, as in the splash request.
        keyRequest.setRetryPolicy(DefaultRetryPolicy(0,
            1, 1f
        ))
        queue.add(keyRequest)
    }

    // Interleaves the characters of the timestamp with those of the random key
    private fun buildSaltedKey() {
        // A null timestamp becomes the text "null" here, because toString is called on the
        // nullable Long.
        saltdata = timestamp.toString().toCharArray()
        saltdata1 = randomKey!!.toCharArray()

        // Loops over the timestamp's characters only: timestamp 1234 with key "AB" gives "1A2B34",
        // and key characters past the timestamp's length are dropped.
        for (i in saltdata.indices) {
            interleaved += saltdata[i]
            if (i < saltdata1.size) {
                interleaved += saltdata1[i]
            }
        }
        combinedSalt = interleaved
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        prefHelper = AppPrefs(this)

        dataHelper = UserPrefs(this)
        interstitialAd = InterstitialAd(this)

        titleText = findViewById(R.id.title)
        subtitleText = findViewById(R.id.subtitle)
        amountText = findViewById(R.id.amount)
        balanceText = findViewById(R.id.balance)
        timeText = findViewById(R.id.time_stamp)
        hashText = findViewById(R.id.hash)
        actionButton = findViewById(R.id.task_button)
        adContainerTop = findViewById(R.id.adContainerHome)
        adContainerBottom = findViewById(R.id.adContainerBottom)

        // Must run before buildSaltedKey, which dereferences randomKey with !!.
        generateRandomKey()

        AppUtils.applyTypeface(titleText!!, this)
        AppUtils.applyTypeface(subtitleText!!, this)
        AppUtils.applyTypeface(amountText!!, this)
        AppUtils.applyTypeface(balanceText!!, this)
        AppUtils.applyTypeface(timeText!!, this)
        AppUtils.applyTypeface(hashText!!, this)
        AppUtils.applyTypeface(actionButton, this)
        if (AppUtils.isNetworkConnected(this))
        {
            if (!prefHelper.isRegistered()) {
                if (AppUtils.hasVpnTunnel()) {
                    prefHelper.setRegistered(true)
                } else {
                    // hash() must return integer text, or toInt throws NumberFormatException; the
                    // stored number is converted with toLong.
                    timestamp = AppUtils.computeHash(K(), dataHelper.getStoredNumber().toLong(), hash().toInt())
                    buildSaltedKey()
                    requestKeyFromServer()
                }
            }


        }             else {
            Toast.makeText(this, "no internet conncetion", Toast.LENGTH_SHORT).show()
        }


        adViewTop = AdView(this)
        adViewBottom = AdView(this)
        // Both banners load the same ad unit id from AppHelper.
        AppUtils.loadBanner(this, adContainerTop, AppUtils.adUnitId)
        AppUtils.loadBanner(this, adContainerBottom, AppUtils.adUnitId)
        // The listener is attached whether or not the request was sent.
        actionButton.setOnClickListener(TaskClickListener(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens MenuActivity without finishing this one, and still returns the superclass
            // result.
            android.R.id.home ->
                startActivity(Intent(this, MenuActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }


    external fun keycombine(): String

    external fun hash(): String

    external fun K(): String

    external fun Para1(): String

    external fun Para2(): String

    companion object {
        @JvmStatic fun getFirstCountView(a: TaskActivity) = a.titleText
        @JvmStatic fun getSecondCountView(a: TaskActivity) = a.subtitleText
        @JvmStatic fun getThirdCountView(a: TaskActivity) = a.amountText
        /**
         * Exposes the private combinedSalt, which stays null until buildSaltedKey runs.
         */
        @JvmStatic fun getCombinedSalt(a: TaskActivity) = a.combinedSalt
        init {
            System.loadLibrary("native-lib")
        }
    }
}
