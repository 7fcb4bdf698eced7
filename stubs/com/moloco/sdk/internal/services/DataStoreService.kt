// Stands in for the Moloco SDK internal DataStoreService: a store over the SDK's shared preferences.
package com.moloco.sdk.internal.services

import android.content.SharedPreferences

class DataStoreService(val preferences: SharedPreferences)
