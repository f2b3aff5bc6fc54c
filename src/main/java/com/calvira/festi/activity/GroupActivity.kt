package com.calvira.festi.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import com.calvira.festi.R
import com.calvira.festi.frag.GroupFragment

class GroupActivity : AppCompatActivity() {
    private var groupFragment: Fragment? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_group)

        groupFragment = GroupFragment()
        showFragment(groupFragment as GroupFragment)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    fun showFragment(fragment: Fragment) {
        try {
            // Always throws; the trace is printed before the fragment is shown
            throw KotlinNullPointerException()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame_container_group, fragment)
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            startActivity(Intent(this@GroupActivity, MenuActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }
}
