package com.calvira.festi

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.calvira.festi.activity.GroupActivity
import com.calvira.festi.activity.MenuActivity
import com.calvira.festi.activity.NotificationAct
import com.calvira.festi.activity.TaskActivity
import com.calvira.festi.activity.WalletActivity
import com.calvira.festi.helper.AppHelper
import com.calvira.festi.helper.UserPrefs
import com.dormero.festi.activity.HistoryActivity
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MenuTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun menuButtonsOpenTheirScreens() {
        UserPrefs(app).userId = "alice"
        val menu = open(MenuActivity::class.java)
        val screens = mapOf(
            R.id.back_img to NotificationAct::class.java, R.id.home to TaskActivity::class.java,
            R.id.holding to WalletActivity::class.java, R.id.history to HistoryActivity::class.java,
            R.id.income to GroupActivity::class.java
        )
        for ((button, screen) in screens) {
            menu.findViewById<View>(button).performClick()
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
        menu.findViewById<View>(R.id.logout).performClick()
        assertEquals("http://server.example:12458/", shadowOf(app).nextStartedActivity.dataString)
        menu.findViewById<View>(R.id.profile_image).performClick()
        assertEquals("alice", ShadowToast.getTextOfLatestToast())
        menu.findViewById<View>(R.id.settingsID).performClick()
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "alice", share.action to share.getStringExtra(Intent.EXTRA_TEXT))
        for (banner in listOf(R.id.top_layout, R.id.bottom_layout)) {
            assertTrue(menu.findViewById<LinearLayout>(banner).getChildAt(0) is AdView)
        }
    }

    @Test
    fun creditShowsInWalletHistoryAndGroup() {
        UserPrefs(app).userId = "bob"
        postResult("bob", "V10", "weryibvb")
        val replies = mapOf(
            WalletActivity::class.java to "Balance: 5", HistoryActivity::class.java to "V10 +5",
            GroupActivity::class.java to "alice: 0, bob: 5"
        )
        for ((screen, reply) in replies) {
            val text = open(screen).findViewById<TextView>(R.id.reply)
            assertTrue(reply, runUntil { text.text.toString() == reply })
        }
    }

    @Test
    fun replyThatIsNotJsonLeavesWalletEmpty() {
        server.createContext("/page/") { it.sendResponseHeaders(200, 0); it.responseBody.use { body -> body.write("<html></html>".toByteArray()) } }
        AppHelper.baseUrl = "http://server.example:12458/page/"
        val text = open(WalletActivity::class.java).findViewById<TextView>(R.id.reply)
        runUntil(2) { false }
        assertEquals("", text.text.toString())
    }
}
