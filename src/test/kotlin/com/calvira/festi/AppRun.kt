package com.calvira.festi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.calvira.festi.helper.AppHelper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.FestiServer
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = FestiServer.start(12458, "1.0", Paths.get("stubs/server"))
        AppHelper.baseUrl = "http://server.example:12458/"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    @After
    fun stopServer() = server.stop(0)
}

fun open(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

fun runUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

fun nextIntent(seconds: Int = 10): Intent? {
    var intent: Intent? = null
    runUntil(seconds) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { intent = it } != null }
    return intent
}

fun nextScreen(): Activity = open(nextIntent() ?: throw AssertionError("no screen was started"))

fun postResult(user: String, status: String, token: String) {
    val connection = URL("http://localhost:12458/result/$token").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.setRequestProperty("user_id", user)
    connection.setRequestProperty("status", status)
    connection.doOutput = true
    connection.outputStream.close()
    connection.inputStream.close()
}
