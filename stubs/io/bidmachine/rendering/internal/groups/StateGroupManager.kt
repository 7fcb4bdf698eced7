/* Stand-in for BidMachine rendering's StateGroupManager (the SDK is not served): only the members this app's code uses. */
package io.bidmachine.rendering.internal.groups

class StateGroupManager(val stateGroups: List<Any>)
