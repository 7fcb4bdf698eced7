// Stands in for the Moloco SDK internal video asset d_2 (c = VAST document).
package com.moloco.sdk.internal.publisher.nativead.model

class d_2(id: Int, required: Boolean, @JvmField val c: String) : e(id, required)
