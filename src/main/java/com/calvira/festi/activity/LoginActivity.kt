package com.calvira.festi.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.telephony.TelephonyManager
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.calvira.festi.R
import com.calvira.festi.helper.AppHelper
import com.calvira.festi.helper.AppPrefs
import com.calvira.festi.helper.UserPrefs
import com.calvira.festi.toast.ToastUtil
import com.kaopiz.kprogresshud.KProgressHUD
import java.security.SecureRandom
import com.calvira.festi.runtime.ProgressHolder

class LoginActivity : AppCompatActivity() {
    external fun SigninId():String
    external fun SigninPw():String
    external fun UsrImei():String
    external fun K():String
    external fun Alter():String
    external fun key():String
    external fun keycombine():String
    external  fun hash():String
    lateinit var queue: RequestQueue;
    private lateinit var authHelper: UserPrefs
    private lateinit var mTextView: TextView
    private lateinit var loginLayout: LinearLayout
    private lateinit var txtTitle: TextView
    private lateinit var txtRegister: TextView
    private lateinit var txtForget: TextView
    private lateinit var btnLogin: Button
    private lateinit var editId: EditText
    private lateinit var editPass: EditText
    lateinit var success:String
    lateinit var msg:String
    private var userId:String? = null
    private var password:String? = null
    var nonce:Long? = null
    private lateinit var randomKey: String
    private var saltAccumulator = ""
    private var mixedAccumulator = ""
    private lateinit var randomSalt: String
    private val keyLength = 34
    private lateinit var mixedData: String
    private lateinit var saltedData: String
    lateinit var data:CharArray
    lateinit var data1:CharArray
    lateinit var saltdata:CharArray
    lateinit var saltdata1:CharArray
    private lateinit var sessionStore: AppPrefs
    private var primaryList: ArrayList<String>? = null
    private var secondaryList: ArrayList<String>? = null
    companion object
    {
        init {
            System.loadLibrary("native-lib")
        }
        @JvmStatic fun performLogin(activity: LoginActivity, id: String, pw: String) = activity.performLogin(id, pw)
        @JvmStatic fun getIdField(activity: LoginActivity) = activity.editId
        @JvmStatic fun getPasswordField(activity: LoginActivity) = activity.editPass
    }

    @SuppressLint("NewApi")
    override fun onBackPressed() {
        finishAffinity()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_login)
        queue = Volley.newRequestQueue(this@LoginActivity)
        sessionStore = AppPrefs(this)
        authHelper = UserPrefs(this)
        editId = findViewById(R.id.edt_id)
        editPass = findViewById(R.id.edt_pass)
        btnLogin = findViewById(R.id.btn_sign_in)
        loginLayout = findViewById(R.id.login_layout)
        txtTitle = findViewById(R.id.txt_logo)
        txtRegister = findViewById(R.id.txt_regiter)
        txtForget = findViewById(R.id.txt_forgot_password)
        mTextView = findViewById(R.id.mask)
        generateKey()
        generateSalt()
        AppHelper.instance.applyTypeface(editId, this)
        AppHelper.instance.applyTypeface(editPass, this)
        AppHelper.instance.applyTypeface(btnLogin, this)
        AppHelper.instance.applyTypeface(txtTitle, this)
        AppHelper.instance.applyTypeface(txtRegister, this)
        AppHelper.instance.applyTypeface(txtForget, this)
        AppHelper.instance.applyTypeface(mTextView, this)
        if (authHelper.isLoggedIn()) {
            val intent = Intent(this, NotificationAct::class.java)
            startActivity(intent)
           finish()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_PHONE_STATE),
                    0
                )
            } else {
                readDeviceId()
            }
        } else {
            readDeviceId()
        }
        loginLayout.setOnClickListener(RegisterClickListener(this))
        btnLogin.setOnClickListener(LoginClickListener(this))
    }

    private fun performLogin(userId:String,password:String) {
        val progressHolder= ProgressHolder<KProgressHUD?>()
        val dialog = KProgressHUD.create(this@LoginActivity)
        dialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        dialog.setCancellable(false)
        dialog.setBackgroundColor(resources.getColor(R.color.transparent))
        dialog.setAnimationSpeed(2)
        dialog.setDimAmount(0.5f)
        dialog.show()
        progressHolder.hud=dialog

        if (AppHelper.instance.isNetworkConnected(this@LoginActivity)) {
            if(sessionStore.mixedData.equals("",true))
            {
                buildMixedData()
            }
            val loginReq = LoginRequest(
                this@LoginActivity, userId, password, progressHolder,
                Request.Method.POST,
                AppHelper.instance.baseUrl+AppHelper.instance.loginPath, LoginSuccessListener(this@LoginActivity,progressHolder,userId), LoginErrorListener(this@LoginActivity,progressHolder)
                 )
            queue.add(loginReq)
        }
        else {
            dialog.dismiss()
            ToastUtil.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT, true).show()
        }
    }

    // Random string of the same length, drawn from the characters of keycombine()
    private fun generateSalt(): String {
        val sArray = keycombine().toCharArray()
        val sb = StringBuilder()
        val random = SecureRandom()
        while (sb.length < sArray.size) {
            val aa= (random.nextFloat() * sArray.size)
            sb.append(sArray[aa.toInt()])
        }
        randomSalt = sb.toString()
        return randomSalt
    }

    // Random string of the same length, drawn from the characters of keycombine()
    private fun generateKey(): String {
        val dArray = keycombine().toCharArray()
        val sb = StringBuilder()
        val random = SecureRandom()
        while (sb.length < dArray.size) {
            val aa= (random.nextFloat() * dArray.size)
            sb.append(dArray[aa.toInt()])
        }
        randomKey = sb.toString()
        return randomKey
    }
    @SuppressLint("MissingPermission")
    private fun readDeviceId() {
        val TelephonyMgr = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        AppHelper.instance.deviceId=TelephonyMgr.deviceId
    }

    // Interleaves the native key with the random key and stores the result
    private fun buildMixedData() {
        data=key().toCharArray()
        data1=randomKey.toCharArray()
        for (i in 0 until data.size) {
            mixedAccumulator += "" + data[i]
            if (i < data1.size) {
                mixedAccumulator += "" + data1[i]
            }
        }
        mixedData=mixedAccumulator
        sessionStore.mixedData=mixedData
        if(sessionStore.mixedData.equals("",true))
        {
            buildMixedData()
        }
    }

    // Interleaves the nonce digits with the random salt
    private fun buildSaltedData() {
        saltdata=nonce.toString().toCharArray()
        saltdata1=randomSalt.toCharArray()
        for (i in 0 until saltdata!!.size) {
            saltAccumulator += "" + saltdata[i]
            if (i < saltdata1!!.size) {
                saltAccumulator += "" + saltdata1!![i]
            }
        }
        saltedData = saltAccumulator
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 0) {
            if (grantResults.isNotEmpty() && grantResults[0] ==
                PackageManager.PERMISSION_GRANTED
            ) {
                readDeviceId()
            }
        }
    }
}
