/*
 * Builds and posts three kinds of notification: a persistent one under id 1 with three shortcut
 * buttons, a set-as-default prompt under id 11, and routine ones under id 10. For routine ones,
 * the layout, colour, icon and analytics label depend on a type string. dispatchNotification
 * chooses between a routine notification and an in-app HomeNotificationState event. Click targets
 * come from NotificationIntents, and message texts are drawn at random from its resource arrays.
 * For the routine wallpaper notification, an image URL read from SPUtils is loaded by Glide, and
 * the built notification is handed to BitmapNotificationTarget instead of being posted here.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.ColorInt
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat

import app.notification.NotificationIntents.cleanMessageIds
import app.notification.NotificationIntents.getDesktopPendingIntent
import app.notification.NotificationIntents.getJunkPendingIntent
import app.notification.NotificationIntents.getProcessPendingIntent
import app.notification.NotificationIntents.getWallpaperPendingIntent
import app.notification.NotificationIntents.routineMessageIds
import app.notification.NotificationIntents.wallpaperMessageIds

import com.privelor.ad_library.libbase_admob.commo.FBVal
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide

import wallpaper.HomeNotificationState

import kotlin.jvm.internal.Ref
import kotlin.random.Random

object NotificationHelper {

    /**
     * Uses id 1 both to post the persistent notification and to detect one already showing. sign
     * (0, 1 or 2) picks which of three views is visible and is also forwarded in every button's
     * PendingIntent. Any other sign leaves all three hidden.
     */
    @JvmStatic
    fun showResidentNotification(context: Context,sign:Int){
       val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

       // Skip the rebuild when the resident notification is already shown and no update was requested
       val activeNotifications = notificationManager.activeNotifications
        // If id 1 is active, the rebuild only happens when WHETHER_TO_UPDATE_NOTIFICATIONS is
        // true. If nothing under id 1 is active, the loop falls through and building goes ahead.
        for (st in activeNotifications){
            if (st.id == 1) {
                if (SPUtils.getInstance().getBoolean("WHETHER_TO_UPDATE_NOTIFICATIONS",false)) {
                    break
                }else{
                    return
                }

            }
        }
        // Clearing the flag before building means one update request leads to one rebuild; later
        // calls return early again until the flag is set back to true.
        SPUtils.getInstance().put("WHETHER_TO_UPDATE_NOTIFICATIONS",false)

        val notificationChannel = NotificationChannel("resident_function_channel_id", "Resident Function", NotificationManager.IMPORTANCE_DEFAULT)
        // Below Android 13, nothing is posted if the user has set this channel's importance to
        // NONE. Before the channel's first creation, getNotificationChannel gives null, so the
        // safe call yields null and the check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && notificationManager.getNotificationChannel("resident_function_channel_id")?.importance == NotificationManager.IMPORTANCE_NONE)return
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationManager.createNotificationChannel(notificationChannel)

        val builder = NotificationCompat.Builder(context, "resident_function_channel_id")
        .setSmallIcon(2131231870, 0)
        .setPriority(NotificationCompat.PRIORITY_MIN)
        .setColorized(false)
        .setColor(Color.parseColor("#6BC3AD"))
        .setStyle(NotificationCompat.DecoratedCustomViewStyle())

        var remoteViews :RemoteViews? = null
         // API 31 and above use a different layout from older versions; both must hold the view
         // ids used below.
         if (Build.VERSION.SDK_INT >= 31) {
             remoteViews = RemoteViews(context.packageName, 2131558964)
         } else {
             remoteViews = RemoteViews(context.packageName, 2131558965)
         }
        // All three views start hidden so that at most one becomes visible below; for example,
        // sign 1 shows only the second.
        remoteViews.setViewVisibility(2131363121,View.GONE)
        remoteViews.setViewVisibility(2131363157,View.GONE)
        remoteViews.setViewVisibility(2131363173,View.GONE)
        androidx.constraintlayout.motion.widget.a_2.s(sign, "createPersistentRemoteViews#sign: ", "RemoteViewsUtils")
        when(sign){
            0 -> {remoteViews.setViewVisibility(2131363121,View.VISIBLE)}
            1 -> {remoteViews.setViewVisibility(2131363157,View.VISIBLE)}
            2 -> {remoteViews.setViewVisibility(2131363173,View.VISIBLE)}
        }

        // These buttons pass ongoing true and the caller's sign, while routine notifications pass
        // false and -1, so the extras differ between the two sources.
        remoteViews.setOnClickPendingIntent(2131363234, NotificationIntents.getJunkPendingIntent(context,sign,true))
        remoteViews.setOnClickPendingIntent(2131363249, NotificationIntents.getProcessPendingIntent(context,sign,true))
        remoteViews.setOnClickPendingIntent(2131363256, NotificationIntents.getWallpaperPendingIntent(context,sign,true))

        // setOngoing keeps the notification from being swiped away, and reposting under id 1
        // replaces it rather than adding a second one.
        val notification = builder.setCustomContentView(remoteViews)
        .setGroupSummary(true)
        .setOngoing(true)
        .build()
        notificationManager.notify(1, notification)
    }


    /**
     * The in-app event is only sent when In_Notification_AD differs from its -1 default, the user
     * is promoted and the app is in the foreground; every other case posts the routine
     * notification for type.
     */
    @JvmStatic
    fun dispatchNotification(context: Context, type: String) {
        // Promoted users with the app in the foreground get an in-app event instead of a notification
        if (FBVal.getLong( "In_Notification_AD", -1) != -1L && UserAttribution.isPromoteUser()) {
            if (AppUtils.isAppForeground()) {
                org.greenrobot.eventbus.EventBus.getDefault().post(HomeNotificationState(type, ""))
            } else {
                showRoutineNotification(context, type)
            }
        } else {
            showRoutineNotification(context, type)
        }
    }

    /**
     * Posts under id 11, apart from routine id 10 and persistent id 1, so it neither replaces nor
     * is replaced by them. Tapping opens the desktop PendingIntent, and auto-cancel then removes
     * the notification.
     */
    @JvmStatic
    fun showDesktopNotification(context: Context){
        Log.d("In_Notification_AD", "createSetDefaultDesktopNotification: ")

        FBVal.getLong( "In_Notification_AD", -1)

        val notificationChannel: NotificationChannel

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Shares routine_channel_id with showRoutineNotification; creating a channel that already
        // exists is allowed, so either method may run first.
        notificationChannel = NotificationChannel("routine_channel_id", "Routine", NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationManager.createNotificationChannel(notificationChannel)



        @ColorInt val color = Color.parseColor("#00B5A3")

        val samllRemoteViews = RemoteViews(context.packageName, 2131558952)
        samllRemoteViews?.setOnClickPendingIntent(2131363900, getDesktopPendingIntent(context))

        // The collapsed and expanded views each draw their own random entry, so they can show
        // different messages.
        samllRemoteViews.setTextViewText(2131363865,context.getString(routineMessageIds.random(Random.Default)))

        val bigRemoteViews = RemoteViews(context.packageName, 2131558958)

        bigRemoteViews?.setOnClickPendingIntent(2131363900, getDesktopPendingIntent(context))
        bigRemoteViews.setTextViewText(2131363865, context.getString(routineMessageIds.random(Random.Default)))
        val hashMap = ArrayMap<String, String>()
        hashMap["Entrance"] = "Set_As_Default"
        MyAnalyticsHelper.logEvent("Send_Notification", hashMap)

        val builder = NotificationCompat.Builder(context, "routine_channel_id")
                 .setSmallIcon(2131231870, 0)
                 .setPriority(NotificationCompat.PRIORITY_MIN)
                 .setColorized(false)
                 .setColor(color)
                 .setStyle(NotificationCompat.DecoratedCustomViewStyle())

        builder.setCustomContentView(samllRemoteViews)
                 .setCustomBigContentView(bigRemoteViews)
                 .setGroupSummary(true)
                 .setAutoCancel(true)
        val notification = builder.build()
        notificationManager.notify(11, notification)

    }

    /**
     * type selects one of four branches, each setting colour, small icon, collapsed view, expanded
     * view and analytics Entrance. A null or unrecognised type only sets the icon; it logs the
     * event with an empty map and returns before building.
     */
    @JvmStatic
    fun showRoutineNotification(context: Context, type: String?) {
        val notificationChannel: NotificationChannel
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationChannel = NotificationChannel("routine_channel_id", "Routine", NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        mNotificationManager.createNotificationChannel(notificationChannel)
        val icLauncher: Int
        @ColorInt var color = Color.parseColor("#6BC3AD")

        var samllRemoteViews: RemoteViews? = null
        // Holding the expanded view in a Ref.ObjectRef lets the same holder be passed to
        // BitmapNotificationTarget in the wallpaper case.
        val bigRemoteViewsRef: Ref.ObjectRef<RemoteViews?> = Ref.ObjectRef()

        val hashMap = ArrayMap<String, String>()

        when (type) {
            "memory usage" -> {
                color = Color.parseColor("#15C1FF")
                icLauncher = 2131231880
                samllRemoteViews = RemoteViews(context.packageName, 2131558955)
                samllRemoteViews.setOnClickPendingIntent(2131363918, getProcessPendingIntent(context, -1,false))
                // Usage percent is (total − available) / total × 100, truncated to Int. For
                // example, a total of 64 GB with 16 GB available gives 48 / 64 = 0.75, shown as
                // 75%. A total of 0 gives NaN, which toInt turns into 0. Each of the four readings
                // queries SDCardUtils again, so text and bar may differ slightly.
                val externalTotalSize = SDCardUtils.getExternalTotalSize()
                val mExternalStorageAvailable: Float = (externalTotalSize - SDCardUtils.getExternalAvailableSize()).toFloat()
                val l: Float = externalTotalSize.toFloat()
                samllRemoteViews.setTextViewText(2131363899, ((mExternalStorageAvailable / l) * 100f).toInt().toString() + "%")
                val externalTotalSize1 = SDCardUtils.getExternalTotalSize()
                samllRemoteViews.setProgressBar(2131363972, 100, (((externalTotalSize1 - SDCardUtils.getExternalAvailableSize()).toFloat() / externalTotalSize1.toFloat()) * 100f).toInt(), false)
                val bigRemoteViews = RemoteViews(context.packageName,2131558961)
                bigRemoteViews.setOnClickPendingIntent(2131363918, getProcessPendingIntent(context, -1,false))
                val externalTotalSize2 = SDCardUtils.getExternalTotalSize()
                bigRemoteViews.setTextViewText(2131363899, ((((externalTotalSize2 - SDCardUtils.getExternalAvailableSize()).toFloat()) / externalTotalSize2.toFloat()) * 100f).toInt().toString() + "%")
                val externalTotalSize3 = SDCardUtils.getExternalTotalSize()
                bigRemoteViews.setProgressBar(2131363972, 100, (((externalTotalSize3 - SDCardUtils.getExternalAvailableSize()).toFloat() / externalTotalSize3.toFloat()) * 100f).toInt(), false)
                bigRemoteViewsRef.element = bigRemoteViews
                hashMap["Entrance"] = "Process"
            }
            "wallpaper" -> {
                color = Color.parseColor("#C115FF")
                icLauncher = 2131231882
                samllRemoteViews = RemoteViews(context.packageName, 2131558957)
                samllRemoteViews.setOnClickPendingIntent(2131363900, getWallpaperPendingIntent(context, -1,false))
                samllRemoteViews.setTextViewText(2131363865,context.getString(wallpaperMessageIds.random(Random.Default)))
                val bigRemoteViews = RemoteViews(context.packageName, 2131558963)
                bigRemoteViews.setOnClickPendingIntent(2131363900, getWallpaperPendingIntent(context,-1,false))
                // The expanded view starts with a bundled drawable; its holder then goes with the
                // built notification to the Glide target.
                bigRemoteViews.setImageViewResource(2131363155, 2131231290)
                bigRemoteViewsRef.element = bigRemoteViews
                hashMap["Entrance"] = "Wallpaper"
            }
            "no permission clean" -> {
                color = Color.parseColor("#00B5A3")
                icLauncher = 2131231875
                samllRemoteViews = RemoteViews(context.packageName, 2131558956)
                samllRemoteViews.setTextViewText(2131363936, context.getString(cleanMessageIds.random(Random.Default)))
                samllRemoteViews.setOnClickPendingIntent(2131363862, getJunkPendingIntent(context,-1,false))
                val bigRemoteViews = RemoteViews(context.packageName, 2131558962)
                bigRemoteViews.setTextViewText(2131363936, context.getString(cleanMessageIds.random(Random.Default)))
                bigRemoteViews.setOnClickPendingIntent(2131363862, getJunkPendingIntent(context,-1,false))
                bigRemoteViewsRef.element = bigRemoteViews
                hashMap["Entrance"] = "Cleaner"
            }
            "have permission clean" -> {
                color = Color.parseColor("#0076FF")
                icLauncher = 2131231875
                samllRemoteViews = RemoteViews(context.packageName, 2131558953)
                // Unlike the no-permission branch, this text is fixed, and the size shown is the
                // literal 0.1 GB.
                samllRemoteViews.setTextViewText(2131363936, context.getString(2131952499))
                samllRemoteViews.setTextViewText(2131363899, "0.1")
                samllRemoteViews.setTextViewText(2131363937, "GB")
                samllRemoteViews.setOnClickPendingIntent(2131363862, getJunkPendingIntent(context,-1,false))
                val bigRemoteViews = RemoteViews(context.packageName, 2131558959)
                bigRemoteViews.setTextViewText(2131363936, context.getString(2131952499))
                bigRemoteViews.setTextViewText(2131363899, "0.1")
                bigRemoteViews.setTextViewText(2131363937, "GB")
                bigRemoteViews.setOnClickPendingIntent(2131363862, getJunkPendingIntent(context,-1,false))
                bigRemoteViewsRef.element = bigRemoteViews
                hashMap["Entrance"] = "Cleaner"
            }
            else -> icLauncher = 2131231870
        }
        // Logging comes before the null check, so an unrecognised type still sends
        // Send_Notification with an empty map.
        MyAnalyticsHelper.logEvent("Send_Notification", hashMap)
        if (null == samllRemoteViews) return

        val builder = NotificationCompat.Builder(context, "routine_channel_id")
                .setSmallIcon(icLauncher, 0)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setColorized(false)
                .setColor(color)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())

        builder.setCustomContentView(samllRemoteViews)
                .setCustomBigContentView(bigRemoteViewsRef.element)
                .setGroupSummary(true)
                .setAutoCancel(true)
        // Every routine type uses id 10, so a new one replaces whichever routine notification is
        // showing.
        val notification = builder.build()
        // The wallpaper notification is posted once its image has been loaded
        if("wallpaper"==type) {
            val string = SPUtils.getInstance().getString("WALLPAPER_NOTIFICATION_IMAGE_URL")
            Log.d("onResourceReady", "onResourceReady#string: $string")
            // isEmpty covers both a missing preference and an empty string; in that case the
            // notification is posted at once with the bundled drawable. Otherwise nothing is
            // posted here.
            if (!TextUtils.isEmpty(string)) {
                kotlin.run {
                    Glide.with(context).asBitmap().load(string)
                        .into(BitmapNotificationTarget(bigRemoteViewsRef,mNotificationManager,notification))
                }
            } else {
                mNotificationManager.notify(10, notification)
            }
        }else{
            mNotificationManager.notify(10, notification)
        }
    }

}
