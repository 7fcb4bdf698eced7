// Stands in for the Moloco SDK internal full-screen ad z_2: u is its ad unit id.
package com.moloco.sdk.internal.publisher

open class z_2(@JvmField val u: String)
