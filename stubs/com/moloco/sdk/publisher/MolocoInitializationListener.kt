// Stands in for the Moloco SDK's public MolocoInitializationListener: told the init status.
package com.moloco.sdk.publisher

interface MolocoInitializationListener {
    fun onMolocoInitializationStatus(status: MolocoInitStatus)
}
