// Stands in for the Moloco SDK internal button listener (a clicked button, a button-type event).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonType
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2

interface ButtonListener {
    fun onButtonClick(button: d_2)

    fun onButtonTypeEvent(buttonType: ButtonType)
}
