// Stands in for the Moloco SDK internal image asset b_2 (c = image url).
package com.moloco.sdk.internal.publisher.nativead.model

class b_2(id: Int, required: Boolean, @JvmField val c: String) : e(id, required)
