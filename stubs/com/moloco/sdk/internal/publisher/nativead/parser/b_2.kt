// Stands in for the Moloco SDK internal parser error b_2 (thrown when a required native asset fails).
package com.moloco.sdk.internal.publisher.nativead.parser

class b_2(message: String? = null) : Exception(message)
