package com.moloco.sdk.internal.publisher

import android.content.Context
import com.wave.helper.MultiprocessPreferences

/** H5 ad SDK state (this app's own, in an SDK package): `a` 0 not started or failed, 1 initialising, 2 initialised. */
class j0_2 {
    companion object {
        @JvmField
        var a = 0

        @JvmStatic
        fun g(): Boolean = a == 2

        /** The shortname of the Unity wallpaper in the preview ([isPreview]) or the applied one. */
        @JvmStatic
        fun j(context: Context, isPreview: Boolean): String =
            MultiprocessPreferences.d(context).r(
                if (isPreview) "pref_key_unity_wallpaper_preview_shortname" else "pref_key_unity_wallpaper_shortname", ""
            ) ?: ""
    }
}
