// Stands in for the Moloco SDK internal factory of ServiceLocatorSingleton.dispatcherLazy; nothing in this code reads what it builds, so it builds nothing.
package com.moloco.sdk.service_locator

object DispatcherFactory : () -> Any? {
    override fun invoke(): Any? = null
}
