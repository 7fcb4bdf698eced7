/*
 * Receives the bitmap Glide loads for the wallpaper notification. It posts a main-thread task
 * carrying that bitmap, the holder of the expanded RemoteViews, the NotificationManager and the
 * Notification built earlier. This matters because NotificationHelper does not post that
 * notification itself when an image URL is set.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import io.bidmachine.rendering.internal.p0_2

import kotlin.jvm.internal.Ref

class BitmapNotificationTarget(val remoteViewsRef: Ref.ObjectRef<RemoteViews?>, val notificationManager: NotificationManager, val notification: Notification) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        Log.d("onResourceReady", "onResourceReady#resource: $resource")

        // Hand the loaded bitmap over to the main thread
        val mainLooper = Looper.getMainLooper()
        val handler = Handler(mainLooper)
        handler.post(p0_2(1, resource, remoteViewsRef, notificationManager, notification))
    }
}
