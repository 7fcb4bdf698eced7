// Stands in for the Moloco SDK internal l0_2: the failure case of n0_2.
package com.moloco.sdk.internal

class l0_2<out E>(@JvmField val a: E) : n0_2<Nothing, E>()
