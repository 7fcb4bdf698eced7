/*
 * A text clock that shows the current time and runs its tick on the main-thread handler only
 * between attach and detach.
 */
package com.privelor.launcherhsdprosdio.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.task.TaskRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A clock: shows the time and refreshes it every 10 s (TaskRunner case 6) while attached. */
class TimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    private val tick = TaskRunner(this, 6)

    fun updateTime() {
        // The default locale's formatter gives 24-hour text such as "09:05".
        text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting queues the first tick on the main looper instead of running it inside the attach
        // call.
        handler.post(tick)
    }

    override fun onDetachedFromWindow() {
        // Removing the queued tick first keeps it from running against a detached view.
        handler.removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    companion object {
        @JvmField
        val DEFAULT_MODE = 0
    }
}
