// Stands in for the Moloco SDK internal factory of HttpGlobals.defaultClient; nothing in this code reads what it builds, so it builds nothing.
package com.moloco.sdk.acm.http

object DefaultClientFactory : () -> Any? {
    override fun invoke(): Any? = null
}
