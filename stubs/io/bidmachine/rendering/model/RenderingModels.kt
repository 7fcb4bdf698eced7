/* Stand-in for BidMachine rendering's model Error, AdPhaseParams and BrokenCreativeAlgorithmResult (the SDK is not
   served): only the members this app's code uses. */
package io.bidmachine.rendering.model

class Error(val message: String) {
    override fun toString(): String = message
}

class AdPhaseParams(val stateGroups: List<Any>)

/** What one algorithm detected, the algorithm's name and how long it took. */
class BrokenCreativeAlgorithmResult(val result: Any, val algorithmName: String, val durationMs: Long)
