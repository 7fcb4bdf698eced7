package com.moloco.sdk.service_locator

/**
 * The shared preferences service, as UserTrackerRepositoryFactory reads it: the one in PreferencesServiceLocator.
 */
internal object ServiceHolderK {
    val lazyHolder: Lazy<Any?> get() = PreferencesServiceLocator.lazyHolder
}
