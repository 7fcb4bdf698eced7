/*
 * Supplies a new StateGroupManager on each call, built from the state groups of the ad phase
 * parameters captured at construction.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.groups.StateGroupManager
import io.bidmachine.rendering.model.AdPhaseParams

internal class StateGroupsProvider(private val adPhaseParams: AdPhaseParams) : () -> StateGroupManager {

    override fun invoke(): StateGroupManager = StateGroupManager(adPhaseParams.stateGroups)
}
