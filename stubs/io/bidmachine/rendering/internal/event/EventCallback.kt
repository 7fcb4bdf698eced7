/* Stand-in for BidMachine rendering's EventCallback (the SDK is not served): only the members this app's code uses. */
package io.bidmachine.rendering.internal.event

interface EventCallback {
    fun close()
    fun release()
    fun getName(): String
}
