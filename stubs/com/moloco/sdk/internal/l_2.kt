// Stands in for the Moloco SDK internal retry-condition lambda l_2 (kind, media source, retry flag).
package com.moloco.sdk.internal

class l_2(@JvmField val kind: Int, @JvmField val source: Any?, @JvmField val flag: Boolean)
