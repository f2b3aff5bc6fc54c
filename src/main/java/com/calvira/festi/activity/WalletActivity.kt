/*
 * Hosts WalletFragment in the mainWallet container and sends the action bar's home button to
 * MenuActivity.
 */
package com.calvira.festi.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import com.calvira.festi.R
import com.calvira.festi.frag.WalletFragment

class WalletActivity : AppCompatActivity() {
    private var walletFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        // A new fragment is created on every onCreate, including after the activity is recreated.
        walletFragment = WalletFragment()
        showFragment(walletFragment as WalletFragment)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // MenuActivity is started without finishing this activity, and the superclass result
            // is still returned.
            android.R.id.home ->
                startActivity(Intent(this, MenuActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }
    fun showFragment(fragment: Fragment) {
        try {
            // Always throws, so the transaction below runs in the catch block
            null!!
        } catch (e: Exception) {
            e.printStackTrace()
            // replace removes any fragment already in mainWallet before adding the given one;
            // commit schedules the change rather than applying it at once.
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.mainWallet, fragment)
            fragmentTransaction.commit()
        }
    }
}
