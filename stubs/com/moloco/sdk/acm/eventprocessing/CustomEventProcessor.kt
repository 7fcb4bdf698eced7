// Stands in for the Moloco SDK ACM custom event processor (impression, click and track-event
// trackers; its button tracker).
package com.moloco.sdk.acm.eventprocessing

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonType
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2

class CustomEventProcessor(
    cxmEventProcessingApi: i_2,
    impressionTrackers: List<String>,
    clickTrackers: List<String>,
    trackEventTrackers: List<String>,
) {
    val buttonTracker = ButtonTracker()

    open class ButtonTracker {
        open fun onButtonClick(button: d_2) {
        }

        open fun onButtonTypeEvent(buttonType: ButtonType) {
        }
    }
}
