/*
 * Orders two apps by comparing the uppercase initial-letter strings that toPinyinInitials builds
 * from their names, character by character.
 */
package app.launcher

import app.model.AppInfo

object AppLabelComparator : (AppInfo, AppInfo) -> Int {
    override fun invoke(first: AppInfo, second: AppInfo): Int {
        val view = AppsManager.launchableApps
        val firstLetters = AppsManager.toPinyinInitials(first.name)
        val secondLetters = AppsManager.toPinyinInitials(second.name)
        return firstLetters.compareTo(secondLetters)
    }

}
