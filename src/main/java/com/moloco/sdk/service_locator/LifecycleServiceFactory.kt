/*
 * Creates a new LifecycleService per invoke, bound to the process lifecycle from
 * ProcessLifecycleOwner and the EventService in CoreServiceLocator.storageLazy; that cast fails if
 * the lazy holds another type.
 */
package com.moloco.sdk.service_locator

import androidx.lifecycle.ProcessLifecycleOwner
import com.moloco.sdk.internal.services.EventService
import com.moloco.sdk.internal.services.LifecycleService

internal class LifecycleServiceFactory : Function0<Any> {
    companion object {
        val instance = LifecycleServiceFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() =
        LifecycleService(
            ProcessLifecycleOwner.get().lifecycle,
            CoreServiceLocator.storageLazy.value as EventService
        )
}
