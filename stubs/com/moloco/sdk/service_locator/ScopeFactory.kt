// Stands in for the Moloco SDK internal factory of ServiceLocatorSingleton.scopeLazy; nothing in this code reads what it builds, so it builds nothing.
package com.moloco.sdk.service_locator

object ScopeFactory : () -> Any? {
    override fun invoke(): Any? = null
}
