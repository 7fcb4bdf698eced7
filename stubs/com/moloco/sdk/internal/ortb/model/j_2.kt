// Stands in for the Moloco SDK internal ortb bid-response model j_2 (its fields read through getters).
package com.moloco.sdk.internal.ortb.model

open class j_2(
    private val adm: String?,
    private val burl: String?,
    private val ext: Any?,
    private val price: Any?,
    private val crid: String?,
    private val nurl: String?,
    private val lurl: String?
) {
    fun a(): String? = adm
    fun c(): String? = burl
    fun g(): Any? = ext
    fun k(): Any? = price
    fun i(): String? = crid
    fun m(): String? = nurl
    fun o(): String? = lurl
}
