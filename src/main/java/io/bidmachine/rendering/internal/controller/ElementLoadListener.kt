/*
 * Load-phase listener that sets up each loaded form and tells the controller once all forms have
 * loaded; load failures and expiry reach the controller as errors.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.adform.AdForm
import io.bidmachine.rendering.model.Error

internal class ElementLoadListener(val elementController: ElementController) : BaseAdFormListener(elementController) {

    override fun onFormLoaded(adForm: AdForm) {
        super.onFormLoaded(adForm)
        // A setup failure is turned into a load failure, which reports the error, and the return
        // skips the completion check.
        if (elementController.setupAdForm(adForm).not()) {
            onFormLoadFailed(adForm, Error("Failed to setup ad element ($adForm)"))
            return
        }
        // Only the form that empties loadingAdForms reaches onAdFormsLoaded; with three forms, the
        // first two return here.
        if (elementController.loadingAdForms.isNotEmpty()) {
            return
        }
        elementController.onAdFormsLoaded()
    }

    override fun onFormLoadFailed(adForm: AdForm, error: Error) {
        super.onFormLoadFailed(adForm, error)
        elementController.onError(error)
    }

    override fun onFormExpired(adForm: AdForm, error: Error) {
        super.onFormExpired(adForm, error)
        elementController.onError(error)
    }

}
