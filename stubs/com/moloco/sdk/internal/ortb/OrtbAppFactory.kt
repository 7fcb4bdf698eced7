// Stands in for the Moloco SDK internal factory of OrtbLazyDefaults.lazyInstance; nothing in this code reads what it builds, so it builds nothing.
package com.moloco.sdk.internal.ortb

object OrtbAppFactory : () -> Any? {
    override fun invoke(): Any? = null
}
