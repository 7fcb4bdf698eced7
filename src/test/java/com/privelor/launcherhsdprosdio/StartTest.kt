package com.privelor.launcherhsdprosdio

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command (README): the manifest's launcher activity starts in the real App; the main
 * looper runs, each screen the app opens is followed, and its visible texts are printed.
 */
class StartTest : AppTest() {

    @Test
    fun firstStartGoesFromLoadingToTheLanguagePicker() {
        val screens = start(4)
        assertEquals("LoadingActivity", screens[0])
        assertEquals("LanguageActivity", screens[1])
    }

    companion object {
        /** Follows up to [count] screens from the launcher activity; returns their class names. */
        fun start(count: Int): List<String> {
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            val names = ArrayList<String>()
            while (intent != null && names.size < count) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
                names.add(type.simpleName)
                println("== " + type.simpleName + ": " + texts(activity.window.decorView).joinToString(" | "))
                intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            }
            return names
        }

        private fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
