// Stands in for the Moloco SDK internal native-ad asset e: id a, required flag b; subclasses a_2 text, b_2 image, c data, d_2 video.
package com.moloco.sdk.internal.publisher.nativead.model

sealed class e(@JvmField val a: Int, @JvmField val b: Boolean)
