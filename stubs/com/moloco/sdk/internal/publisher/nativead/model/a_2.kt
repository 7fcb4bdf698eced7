// Stands in for the Moloco SDK internal text asset a_2.
package com.moloco.sdk.internal.publisher.nativead.model

class a_2(id: Int, required: Boolean, @JvmField val c: String) : e(id, required)
