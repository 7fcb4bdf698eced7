// Stands in for the Moloco SDK internal user id store: the id kept in the SDK preferences behind DataStoreService (the key is this
// stand-in's own).
package com.moloco.sdk.internal.services.usertracker

import com.moloco.sdk.internal.services.DataStoreService

fun readStoredId(dataStoreService: DataStoreService): String? = dataStoreService.preferences.getString("user_id", null)

fun storeId(id: String, dataStoreService: DataStoreService) {
    dataStoreService.preferences.edit().putString("user_id", id).apply()
}
