/*
 * Holds one app's display name, optional icon and package name.
 */
package app.model

import android.graphics.drawable.Drawable

data class AppInfo(
    var name: String,
    var icon: Drawable?,
    var packageName: String
)
