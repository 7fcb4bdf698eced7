// Stands in for the Moloco SDK internal factory of HttpLazyDefaults.lazyDefault; nothing in this code reads what it builds, so it builds nothing.
package com.moloco.sdk.acm.http

object LazyDefaultsFactory : () -> Any? {
    override fun invoke(): Any? = null
}
