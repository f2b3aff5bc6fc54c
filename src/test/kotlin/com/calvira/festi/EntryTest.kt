package com.calvira.festi

import android.content.Intent
import android.net.ConnectivityManager
import android.support.v4.view.ViewPager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.calvira.festi.activity.ContentActivity
import com.calvira.festi.activity.LoginActivity
import com.calvira.festi.activity.MenuActivity
import com.calvira.festi.activity.NotificationAct
import com.calvira.festi.activity.SplashActivity
import com.calvira.festi.helper.UserPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.FestiServer
import java.nio.file.Paths

class EntryTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    private fun login(id: String, password: String): LoginActivity {
        val login = open(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.edt_id).setText(id)
        login.findViewById<EditText>(R.id.edt_pass).setText(password)
        login.findViewById<Button>(R.id.btn_sign_in).performClick()
        return login
    }

    private fun dropNetwork() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    private fun storeVersion(version: String): SplashActivity {
        val splash = open(SplashActivity::class.java)
        SplashActivity.UpdateCheckTask::class.java.getDeclaredMethod("onPostExecute", String::class.java)
            .apply { isAccessible = true }.invoke(splash.UpdateCheckTask(), version)
        return splash
    }

    @Test
    fun launcherReachesIntroPages() {
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val intro = nextScreen()
        assertTrue(intro is ContentActivity)
        assertEquals(3, intro.findViewById<ViewPager>(R.id.pager).adapter!!.count)
    }

    @Test
    fun splashWithoutNetworkAsksForIt() {
        dropNetwork()
        open(SplashActivity::class.java)
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedVersionShowsServerMessage() {
        server.stop(0)
        server = FestiServer.start(12458, "2.0", Paths.get("stubs/server"))
        open(SplashActivity::class.java)
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "Please update the app to version 2.0" })
        assertNull(nextIntent(1))
    }

    @Test
    fun updateDialogOpensStoreOrGoesOn() {
        dropNetwork()
        for ((button, expected) in listOf(R.id.btn_exit to Intent.ACTION_VIEW, R.id.btn_cancel_dialog to null)) {
            val splash = storeVersion("9.9")
            ShadowAlertDialog.getLatestAlertDialog().findViewById<Button>(button).performClick()
            val intent = nextIntent()!!
            assertEquals(expected, intent.action)
            if (expected == null) assertEquals(ContentActivity::class.java.name, intent.component!!.className)
            else assertEquals("market://details?id=com.calvira.festi", intent.dataString)
            assertTrue(splash.isFinishing)
        }
    }

    @Test
    fun storeVersionIsComparedPartByPart() {
        dropNetwork()
        for ((version, newer) in listOf("1.0.1" to true, "0.9.10" to false)) {
            storeVersion(version)
            assertEquals(version, newer, nextIntent(1) == null)
        }
    }

    @Test
    fun introLeadsToLogin() {
        open(ContentActivity::class.java).findViewById<Button>(R.id.btn_start).performClick()
        assertTrue(nextScreen() is LoginActivity)
    }

    @Test
    fun loginWithEmptyFieldSendsNothing() {
        assertEquals("Enter your id", login("", "secret1").findViewById<EditText>(R.id.edt_id).error)
        assertEquals("Enter your password", login("alice", "").findViewById<EditText>(R.id.edt_pass).error)
        runUntil(2) { false }
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loginWithoutNetworkSaysSo() {
        dropNetwork()
        login("alice", "secret1")
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        login("alice", "nope")
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "Wrong user id or password" })
        assertTrue(!UserPrefs(app).isLoggedIn)
    }

    @Test
    fun rightPasswordReachesHomeWithNotice() {
        login("bob", "secret2")
        val home = nextScreen()
        assertTrue(home is NotificationAct)
        assertEquals("Welcome bob, today's tasks are ready", home.findViewById<TextView>(R.id.notice).text.toString())
        assertEquals("2", UserPrefs(app).storedNumber)
    }

    @Test
    fun loggedInUserGoesStraightHome() {
        UserPrefs(app).isLoggedIn = true
        open(LoginActivity::class.java)
        assertTrue(nextScreen() is NotificationAct)
    }

    @Test
    fun homeUpOpensMenu() {
        shadowOf(open(NotificationAct::class.java)).clickMenuItem(android.R.id.home)
        assertTrue(nextScreen() is MenuActivity)
    }
}
