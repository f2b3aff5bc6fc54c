/*
 * Hosts a FragmentHistory in the main-menu layout's container and turns on the action bar's Up
 * button. onCreate builds and stores the fragment, then swaps it in through showFragment; pressing
 * Up starts MenuActivity before the default menu handling runs.
 */
package com.dormero.festi.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import com.calvira.festi.R
import com.calvira.festi.activity.MenuActivity
import com.calvira.festi.frag.FragmentHistory

class HistoryActivity : AppCompatActivity() {

    private var historyFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fgm_main_menu)
        historyFragment = FragmentHistory()
        showFragment(historyFragment as FragmentHistory)

        // The non-null assertions throw if the activity's theme supplies no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            startActivity(Intent(this, MenuActivity::class.java))
        }
        // Up starts MenuActivity without finishing this activity, and every item still reaches the
        // superclass for its result.
        return super.onOptionsItemSelected(item)
    }

    fun showFragment(fragment: Fragment) {
        try {
            // Always fails, so the fragment is shown from the catch block
            throw KotlinNullPointerException()
        } catch (e: Exception) {
            e.printStackTrace()
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // replace removes any fragment already in the container before adding this one; commit
            // schedules the change rather than applying it immediately.
            transaction.replace(R.id.container, fragment)
            transaction.commit()
            return
        }
    }
}
