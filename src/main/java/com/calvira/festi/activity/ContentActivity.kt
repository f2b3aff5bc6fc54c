package com.calvira.festi.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import com.calvira.festi.R
import com.calvira.festi.adapter.ImagePagerAdapter

class ContentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content)
        findViewById<ViewPager>(R.id.pager)!!.adapter =
            ImagePagerAdapter(this, arrayListOf(R.drawable.intro_one, R.drawable.intro_two, R.drawable.intro_three))
        findViewById<Button>(R.id.btn_start)!!.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }
}
