// Stands in for the Moloco SDK internal data asset c.
package com.moloco.sdk.internal.publisher.nativead.model

class c(id: Int, required: Boolean, @JvmField val c: String) : e(id, required)
