/*
 * Stores an integer id, title and icon, each defaulting to -1.
 */
package com.privelor.launcherhsdprosdio.entity

data class SettingItem(
    var id: Int = -1,
    var title: Int = -1,
    var icon: Int = -1
)
