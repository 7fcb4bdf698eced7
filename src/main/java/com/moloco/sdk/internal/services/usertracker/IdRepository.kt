/*
 * Holds the DataStoreService that UserIdProvider reads and writes ids through.
 */
package com.moloco.sdk.internal.services.usertracker

import com.moloco.sdk.internal.services.DataStoreService

internal class IdRepository(val dataStoreService: DataStoreService)
