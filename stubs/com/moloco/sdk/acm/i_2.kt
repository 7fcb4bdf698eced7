// Stands in for the Moloco SDK internal analytics pair i_2 (fields a and b).
package com.moloco.sdk.acm

class i_2(@JvmField val a: Int, @JvmField val b: Int)
