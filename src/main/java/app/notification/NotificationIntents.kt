/*
 * Supplies the PendingIntents that notification buttons launch, plus the string resource arrays
 * NotificationHelper draws message texts from at random. Each factory builds an explicit Intent
 * with NEW_TASK and CLEAR_TOP and sets TYPE, KEY_ONGOING and KEY_SIGN extras. It then wraps the
 * Intent with a request code of its own, from 0 to 4. The desktop intent opens LauncherActivity;
 * the others open LoadingActivity.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.privelor.launcherhsdprosdio.page.launcher.LauncherActivity
import com.privelor.launcherhsdprosdio.page.start.LoadingActivity

object NotificationIntents {

    // String resources for the clean notification titles
    @JvmField
    val cleanMessageIds = arrayOf(
            2131952531,
            2131952486,
            2131952504,
            2131952427,
            2131952647,
            2131952565,
    )

    // String resources for the wallpaper notification titles
    @JvmField
    val wallpaperMessageIds = arrayOf(
            2131952583,
            2131952478,
            2131952485,
            2131952426,
            2131952646,
            2131952586,
    )

    // String resources for the set-as-default notification titles
    @JvmField
    val routineMessageIds = arrayOf(
            2131952466,
            2131952619,
            2131952562,
            2131952462,
            2131952598,
            2131952624,
            2131952442,
            2131952610,
            2131952463,
            2131952600,
            2131952458,
            2131952615,
            2131952425,
            2131952614,
            2131952469,
            2131952612,
            2131952443,
            2131952617,
            2131952471,
            2131952599,
            2131952597,
            2131952601,
            2131952468,
            2131952613,
            2131952459,
            2131952618,
            2131952467,
            2131952616,
            2131952465,
            2131952611,
            2131952604,
            2131952503,
            2131952457,
            2131952630,
            2131952460,
            2131952447,
            2131952564,
            2131952603,
            2131952474,
            2131952440,
            2131952605,
            2131952502,
            2131952629,
            2131952464,
            2131952609,
            2131952446,
            2131952473,
            2131952602,
            2131952450,
            2131952461,
            2131952606,
            2131952568,
            2131952511,
            2131952438,
            2131952483,
            2131952608,
            2131952472,
            2131952584,
            2131952607,
            2131952470,
    )

    /**
     * Always sends ongoing false and sign -1, under request code 2.
     */
    @JvmStatic
    fun getDesktopPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, LauncherActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("TYPE", "Desktop")
        intent.putExtra("KEY_ONGOING", false)
        intent.putExtra("KEY_SIGN", -1)
        // Request codes differ per TYPE because PendingIntent matching ignores extras. With a
        // shared code, FLAG_UPDATE_CURRENT would overwrite one type's extras with another's.
        // FLAG_IMMUTABLE keeps the holder of the PendingIntent from filling in or changing the
        // intent.
        return PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
    /**
     * Called by the persistent notification with ongoing true and its sign, and by routine ones
     * with false and -1.
     */
    @JvmStatic
    fun getJunkPendingIntent(context: Context, sign: Int,ongoing: Boolean): PendingIntent {
        val intent = Intent(context, LoadingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("TYPE", "junk")
        intent.putExtra("KEY_ONGOING", ongoing)
        intent.putExtra("KEY_SIGN", sign)
        // The request code is fixed for this TYPE, so persistent and routine junk buttons resolve
        // to one PendingIntent record. FLAG_UPDATE_CURRENT gives that record the extras of the
        // most recent call.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    @JvmStatic
    fun  getProcessPendingIntent(context: Context, sign: Int,ongoing: Boolean): PendingIntent {
        val intent = Intent(context, LoadingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("TYPE", "Process")
        intent.putExtra("KEY_ONGOING", ongoing)
        intent.putExtra("KEY_SIGN", sign)
        // Request code 1 keeps process intents apart from junk (0) and wallpaper (3); the same
        // sharing of extras as for junk applies.
        return PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    @JvmStatic
    fun  getWallpaperPendingIntent(context: Context, sign: Int,ongoing: Boolean): PendingIntent {
        val intent = Intent(context, LoadingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("TYPE", "Wallpaper")
        intent.putExtra("KEY_ONGOING", ongoing)
        intent.putExtra("KEY_SIGN", sign)
        // Request code 3; persistent and routine wallpaper buttons share this record in the same
        // way.
        return PendingIntent.getActivity(context, 3, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
    /**
     * Builds the same kind of intent with TYPE Unload, fixed extras ongoing false and sign -1, and
     * request code 4.
     */
    @JvmStatic
    fun  getUnloadPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, LoadingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("TYPE", "Unload")
        intent.putExtra("KEY_ONGOING", false)
        intent.putExtra("KEY_SIGN", -1)
        return PendingIntent.getActivity(context, 4, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }


}
