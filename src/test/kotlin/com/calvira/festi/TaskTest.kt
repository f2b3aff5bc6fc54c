package com.calvira.festi

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.calvira.festi.activity.CosplayAct
import com.calvira.festi.activity.LoginActivity
import com.calvira.festi.activity.TaskActivity
import com.calvira.festi.helper.AppPrefs
import com.calvira.festi.helper.UserPrefs
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import java.util.Locale

class TaskTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val accounts = listOf("alice", "bob", "carol")
    private val reject = "\ud83d\ude32 Oops!. Reject\ud83d\ude32 ."

    private fun taskScreen(user: String, vararg done: String): TaskActivity {
        done.forEach { postResult(user, it, "bvhyycvn") }
        UserPrefs(app).apply { isLoggedIn = true; userId = user; storedNumber = "${accounts.indexOf(user) + 1}" }
        return loaded(open(TaskActivity::class.java))
    }

    private fun loaded(task: TaskActivity): TaskActivity {
        assertTrue(runUntil { task.findViewById<TextView>(R.id.balance).text.isNotEmpty() })
        return task
    }

    private fun counters(task: TaskActivity) =
        listOf(R.id.title, R.id.subtitle, R.id.amount).map { task.findViewById<TextView>(it).text.toString() }

    private fun cosplay(task: TaskActivity): CosplayAct {
        task.findViewById<Button>(R.id.task_button).performClick()
        return nextScreen() as CosplayAct
    }

    private fun result() = loaded(nextScreen() as TaskActivity)

    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun openInterstitial(act: CosplayAct): AdListener {
        act.findViewById<Button>(R.id.btn_ok_open).performClick()
        return CosplayAct.getInterstitialAd(act)!!.adListener
    }

    private fun install(name: String, kilobytes: Long) {
        val file = File.createTempFile(name, ".apk").apply { deleteOnExit() }
        RandomAccessFile(file, "rw").use { it.setLength(kilobytes * 1024) }
        val info = PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; publicSourceDir = file.path }
        }
        shadowOf(app.packageManager).installPackage(info)
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$name")))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun viewTaskCountsDownThenCreditsImpression() {
        val task = taskScreen("alice")
        assertEquals(listOf("2", "2", "1"), counters(task))
        val act = cosplay(task)
        idleFor(4)
        assertEquals("5", act.findViewById<TextView>(R.id.timer).text.toString())
        idleFor(7)
        assertEquals(listOf("2", "2", "0"), counters(result()))
        assertEquals("\ud83d\ude0d You earned 5\ud83d\ude0d", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backDuringCountdownRejects() {
        val act = cosplay(taskScreen("alice"))
        idleFor(2)
        act.onBackPressed()
        assertEquals("0", result().findViewById<TextView>(R.id.balance).text.toString())
        assertEquals(reject, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun clickTaskNeedsThirtySecondsAway() {
        for ((user, seconds, toast) in listOf(Triple("alice", 31L, "\ud83d\ude0d You earned 4\ud83d\ude0d"), Triple("bob", 10L, reject))) {
            val listener = openInterstitial(cosplay(taskScreen(user, "V10", "BC")))
            listener.onAdLeftApplication()
            idleFor(seconds)
            listener.onAdClosed()
            assertEquals(listOf("0", "2", "0"), counters(result()))
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun installTaskCountsLargeEnoughPackageUpToThree() {
        val cases = listOf(Triple("alice", 1536L, "Install counted, you earned 8"), Triple("bob", 512L, reject), Triple("carol", 1536L, reject))
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            for ((user, kilobytes, toast) in cases) {
                if (user == "carol") AppPrefs(app).installCount = 3
                val done = if (user == "bob") arrayOf("V10", "BC", "IC", "ID") else arrayOf("V10", "BC", "IC")
                val act = cosplay(taskScreen(user, *done))
                val listener = if (user == "bob") (act.findViewById<LinearLayout>(R.id.ad_container_bottom).getChildAt(0) as AdView).adListener
                else openInterstitial(act)
                listener.onAdLeftApplication()
                install("com.example.$user", kilobytes)
                listener.onAdClosed()
                val task = result()
                assertEquals(toast, ShadowToast.getTextOfLatestToast())
                assertEquals(if (user == "alice") "8" else "0", task.findViewById<TextView>(R.id.balance).text.toString())
                assertEquals(if (user == "alice") 1 else 0, AppPrefs(app).installCount)
            }
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun installAdClosedUntappedRejects() {
        openInterstitial(cosplay(taskScreen("alice", "V10", "BC", "IC"))).onAdClosed()
        assertEquals(listOf("0", "1", "0"), counters(result()))
        assertEquals(reject, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bannerClickThroughBottomAndTopBanner() {
        for (user in listOf("alice", "bob")) {
            val act = cosplay(taskScreen(user, "V10"))
            val banner = if (user == "alice") act.findViewById<LinearLayout>(R.id.ad_container_bottom).getChildAt(0) as AdView
            else CosplayAct.getBannerAd(act)!!
            banner.adListener.onAdLeftApplication()
            idleFor(30)
            banner.adListener.onAdClosed()
            assertEquals("3", result().findViewById<TextView>(R.id.balance).text.toString())
        }
    }

    @Test
    fun allCountersAtZeroCompleteTheDay() {
        val task = taskScreen("alice", "V10", "BC", "IC", "ID", "BD")
        assertEquals(listOf("0", "0", "0"), counters(task))
        task.findViewById<Button>(R.id.task_button).performClick()
        assertEquals("Your task is complete for today", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun unknownUserIsSentToLogin() {
        UserPrefs(app).apply { isLoggedIn = true; userId = "zed" }
        open(TaskActivity::class.java)
        assertTrue(nextScreen() is LoginActivity)
        assertEquals("", UserPrefs(app).userId)
    }
}
