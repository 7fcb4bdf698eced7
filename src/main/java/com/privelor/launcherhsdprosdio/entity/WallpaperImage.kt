/*
 * Read-only wallpaper record with a category and an integer id, where property names map directly
 * to keys.
 */
package com.privelor.launcherhsdprosdio.entity

data class WallpaperImage(
    val category: String,
    val content_url: String,
    val cover_url: String,
    val id: Int,
    val is_valid: Boolean,
    val slug: String,
    val summary: String,
    val title: String,
    val url: String
)
