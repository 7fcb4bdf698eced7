/*
 * Shows a wallpaper notification at 19:00 on the device clock, built from one randomly chosen
 * record that the server returns. The once-a-minute time tick is the only trigger: onReceive
 * checks the hour and the spacing stored in CacheDoubleUtils, records the new send, and asks
 * Utli.getData for one page. When a record comes back, showUpdateNotification downloads its
 * preview image through Utli.getFile and posts a big-picture notification that opens MainActivity
 * with the record as JSON. The "time" and "timex" cache keys hold the only state that lasts from
 * one tick to the next.
 */
package com.app.pelbevan

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.privelor.launcherhsdprosdio.R
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson

import java.util.Calendar
import java.util.Date

import kotlin.random.Random

class TimeChangeReceiver : BroadcastReceiver() {
    val className: String = TimeChangeReceiver::class.java.name

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_TIME_TICK == intent.action) {
            LogUtils.d(className, "onReceive: ACTION_TIME_CHANGED")
            LogUtils.d(className, "toNotify")
            try {
                // "time" holds the epoch millis of the last send as text, and defaults to "0" so
                // the first gap is always large; a value that is not a number makes toLong throw,
                // and the catch below ends the tick.
                val string = CacheDoubleUtils.getInstance().getString("time", "0")
                val aLong = string.toLong()
                // "timex" gains one "a" per send, so its length counts the sends so far.
                val string1 = CacheDoubleUtils.getInstance().getString("timex", "")
                if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 19
                    && Calendar.getInstance().get(
                        Calendar.MINUTE
                    ) == 0
                ) {
                    // The first three notifications come on any day, later ones need 69 hours in between
                    if (Date().time - aLong >= 23 * 3600000.toLong() * (if (string1.length < 3) 0 else 3)) {
                        // Both keys are written before the network call, so a failed fetch still
                        // counts as a send and the spacing rule still applies.
                        CacheDoubleUtils.getInstance().put("time", Date().time.toString())
                        CacheDoubleUtils.getInstance().put("timex", "a$string1")

                        // nextInt(1, 100) excludes 100, so the page runs from 1 to 99; with
                        // pageSize=1, the list holds at most one record, and getOrNull(0) passes
                        // null when it is empty.
                        Utli.getData(
                            "/pages?page=" + Random.nextInt(1, 100) + "&pageSize=1&channel=auralaunch"
                        ,{
                           showUpdateNotification(context,  it.getOrNull(0))
                        },{
                            LogUtils.e(className, "getData failed")
                        })
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(className, e.message)
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun showUpdateNotification(context: Context, message: Map<String, Any>?) {

        // A null record, such as the one an empty page gives, posts nothing.
        if (message == null) return
        try {
            val packageName = context.packageName
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("data", Gson().toJson(message))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Request code 0 and the same target make each call reuse one PendingIntent, and
            // FLAG_UPDATE_CURRENT replaces its "data" extra with this record.
            val pendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE or
                        PendingIntent.FLAG_UPDATE_CURRENT
            )
            // Texts from R.array.receiver fill in any title the record lacks.
            val receiver = context.resources.getStringArray(R.array.receiver)
            val channelName: CharSequence = "Wallpaper update"
            val channelDescription = "This is an Wallpaper update notify"
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The channel id is the package name, which the builder below also uses; creating a
            // channel that already exists does not make a second one.
            val channel = NotificationChannel(packageName, channelName, importance)
            channel.description = channelDescription
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

            // The callback gets the downloaded or fallback image path first; the success flag is
            // ignored.
            Utli.getFile(
                message["preview_img"].toString(),
                ".webp"

            ) { it, _ ->
                var text: String
                var title: String
                try {
                    // The value of "title_notification" becomes the content title, and the value
                    // of "title_message" becomes the content text.
                    text = if (message.containsKey("title_notification")) {
                        message["title_notification"].toString()
                    } else receiver[Random.nextInt(receiver.size)]
                    title = if (message.containsKey("title_message")) {
                        message["title_message"].toString()
                    } else receiver[Random.nextInt(receiver.size)]
                } catch (e: Exception) {
                    text = receiver[Random.nextInt(receiver.size)]
                    title = receiver[Random.nextInt(receiver.size)]
                }
               // The id is drawn from 0 to 999, so a repeated id replaces the earlier
               // notification.
               val nId = Random.nextInt(1000)
                val builder = NotificationCompat.Builder(context, packageName)
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle(text)
                    .setContentText(title)
                    .setStyle(
                        NotificationCompat
                            .BigPictureStyle()
                            .bigPicture(DecodeUtils.bitmapWithPreferredMaxSizes(it, listOf(1920, 1286))))
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                NotificationManagerCompat.from(context).notify(nId, builder.build())
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
