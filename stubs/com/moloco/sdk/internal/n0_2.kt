// Stands in for the Moloco SDK internal n0_2: a result that is either m0_2 (success, value a) or l0_2 (failure, error a).
package com.moloco.sdk.internal

sealed class n0_2<out T, out E>
