package com.pellator.Pluang

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Runs the app as a user starts it: the launcher's intent, through the real MainApplication, the
 * component and the backend stand-in. It follows each activity the screens start, prints it and
 * saves a PNG of its screen under target/start/.
 */
object AppRun {

    fun fromLauncher(run: String, until: Class<out Activity>, maxScreens: Int = 6): List<Activity> {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        val reached = ArrayList<Activity>()
        while (intent != null && reached.size < maxScreens) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            reached += activity
            println("start [$run]: reached ${type.name}")
            if (type == until) {
                waitFor(2_000) { false }
                screenshot(activity, "$run-${reached.size}-${type.simpleName}")
                break
            }
            intent = null
            waitFor(20_000) { shadowOf(app).peekNextStartedActivity() != null }
            screenshot(activity, "$run-${reached.size}-${type.simpleName}")
            intent = shadowOf(app).nextStartedActivity
        }
        return reached
    }

    /** Runs the main looper (posted and delayed work) while background work goes on, until done() or the timeout. */
    private fun waitFor(timeoutMs: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        shadowOf(Looper.getMainLooper()).idle()
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start/$name.png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start [$name]: screen saved to $file")
    }
}
