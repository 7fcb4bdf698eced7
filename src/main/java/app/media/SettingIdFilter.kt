/*
 * Provides four shared predicates over SettingItem ids, each rejecting exactly one id from 10 to
 * 13, plus negated forms that match only that id. The constructor is private, so only these
 * instances exist.
 */
package app.media

import com.privelor.launcherhsdprosdio.entity.SettingItem

/**
 * 自定义的filter函数的类，用于过滤设置模块的选项列表。
 */
class SettingIdFilter private constructor(private val variant: Int) : (SettingItem) -> Boolean {

    override fun invoke(item: SettingItem): Boolean {
        // Variant n rejects id 10 + n. For example, an item with id 11 passes idNot10 but fails
        // idNot11.
        return when (variant) {
            0 -> item.id != 10
            1 -> item.id != 11
            2 -> item.id != 12
            else -> item.id != 13
        }
    }

    companion object {
        val idNot10 = SettingIdFilter(0)
        val idNot11 = SettingIdFilter(1)
        val idNot12 = SettingIdFilter(2)
        val idNot13 = SettingIdFilter(3)

        /** For removeAll: true on the one item each drops (ids 10 to 13). */
        val WALLPAPER: (SettingItem) -> Boolean = { !idNot10(it) }
        val LAUNCHER: (SettingItem) -> Boolean = { !idNot11(it) }
        val LOCK_SCREEN: (SettingItem) -> Boolean = { !idNot12(it) }
        val EDGE: (SettingItem) -> Boolean = { !idNot13(it) }
    }
}
