package com.calvira.festi.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.calvira.festi.R
import com.calvira.festi.helper.AppHelper
import com.calvira.festi.helper.UserPrefs

class MenuActivity : AppCompatActivity() {
    private lateinit var imgProfile: ImageView
    private lateinit var imgsettings: ImageView
    private lateinit var imgBack: ImageView
    private lateinit var btnHome: Button
    private lateinit var btnHoding: Button
    private lateinit var btnHistory: Button
    private lateinit var btnIncome: Button
    private lateinit var btnLogout: Button
    private lateinit var helpers: UserPrefs
    private lateinit var topLayout: LinearLayout
    private lateinit var bottomLayout: LinearLayout
    @SuppressLint("WrongViewCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sidemenu)
        topLayout = findViewById(R.id.top_layout)
        bottomLayout = findViewById(R.id.bottom_layout)
        helpers = UserPrefs(this)

        imgProfile = findViewById(R.id.profile_image)
        imgsettings = findViewById(R.id.settingsID)
        imgBack = findViewById(R.id.back_img)
        btnHome = findViewById(R.id.home)
        btnHoding = findViewById(R.id.holding)
        btnHistory = findViewById(R.id.history)
        btnIncome = findViewById(R.id.income)

        btnLogout = findViewById(R.id.logout)

        imgBack.setOnClickListener(MenuToNotificationListener(this));

        btnHome.setOnClickListener(MenuToTaskListener(this));

        btnHoding.setOnClickListener(MenuToWalletListener(this));

        btnHistory.setOnClickListener(MenuToHistoryListener(this));

        btnIncome.setOnClickListener(MenuToGroupListener(this))

        btnLogout.setOnClickListener(MenuOpenLinkListener(this))

        imgProfile.setOnClickListener(MenuProfileClickListener(this));
        imgsettings.setOnClickListener(MenuReferralListener(this))
        AppHelper.instance. loadBanner(this,topLayout,AppHelper.instance.adUnitId)
        AppHelper.instance. loadBanner(this,bottomLayout,AppHelper.instance.adUnitId)


    }
}
