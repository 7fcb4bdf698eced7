/*
 * Show-phase listener that sets up each loaded form with the second argument true. A form that
 * fails to load or expires is reported to the controller as a failed ad element, together with the
 * controller's current state.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.AdElement
import io.bidmachine.rendering.internal.adform.AdForm
import io.bidmachine.rendering.model.Error

internal class ElementShowListener(val elementController: ElementController) : BaseAdFormListener(elementController) {

    override fun onFormLoaded(adForm: AdForm) {
        super.onFormLoaded(adForm)
        // No return follows a setup failure here, so the emptiness check below still runs for this
        // form.
        if (elementController.setupAdForm(adForm, true).not()) {
            onFormLoadFailed(adForm, Error("Failed to setup ad element ($adForm)"))
        }
        if (elementController.loadingAdForms.isNotEmpty()) {
            return
        }
        elementController.onAdFormsLoaded()
    }

    override fun onFormLoadFailed(adForm: AdForm, error: Error) {
        super.onFormLoadFailed(adForm, error)
        // The cast requires any form reaching this listener to be an AdElement, or it throws
        // ClassCastException.
        elementController.onAdElementFailed(adForm as AdElement, elementController.currentState())
    }

    override fun onFormExpired(adForm: AdForm, error: Error) {
        super.onFormExpired(adForm, error)
        elementController.onAdElementFailed(adForm as AdElement, elementController.currentState())
    }

}
