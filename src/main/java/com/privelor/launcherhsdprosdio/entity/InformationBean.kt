/*
 * Holds one information item; Gson reads the JSON keys image_url, description and link into
 * cover_url, summary and url, and other keys match property names.
 */
package com.privelor.launcherhsdprosdio.entity

import com.google.gson.annotations.SerializedName

data class InformationBean(
    val content_url: String,
    @SerializedName("image_url")
    val cover_url: String,
    val id: String,
    val is_valid: Boolean,
    val slug: String,
    @SerializedName("description")
    val summary: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("link")
    val url: String
)
