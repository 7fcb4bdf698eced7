// Stands in for the Moloco SDK internal VAST show listener l_2: a(Boolean) completion (skipped or not),
// a() replay, a(value) the event's value.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

interface l_2 {
    fun a(skipped: Boolean)

    fun a()

    fun a(value: Any?)
}
