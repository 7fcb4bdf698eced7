// Stands in for the Moloco SDK internal m0_2: the success case of n0_2.
package com.moloco.sdk.internal

class m0_2<out T>(@JvmField val a: T) : n0_2<T, Nothing>()
