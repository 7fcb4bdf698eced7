// Stands in for the Moloco SDK internal prepared video asset l_2 (b = the rendered VAST ad).
package com.moloco.sdk.internal.publisher.nativead.model

class l_2(@JvmField val a: d_2, @JvmField val b: Any?) : m_2()
