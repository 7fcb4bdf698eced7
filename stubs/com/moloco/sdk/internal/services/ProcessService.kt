// Stands in for the Moloco SDK internal process service; ServiceLocator.networkLazy holds it as the NetworkStateService.
package com.moloco.sdk.internal.services

import android.content.Context

class ProcessService(val context: Context) : NetworkStateService
