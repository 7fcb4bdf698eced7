/*
 * Base listener for ad form lifecycle events that logs every event under the controller's tag.
 * Both load success and load failure drop the form from the controller's loadingAdForms, which
 * subclasses check to tell when every pending form has settled. Shown, expired and show-failed
 * events only log here.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.Logger
import io.bidmachine.rendering.internal.adform.AdForm
import io.bidmachine.rendering.internal.adform.AdFormListener
import io.bidmachine.rendering.model.Error

internal abstract class BaseAdFormListener(private val elementController: ElementController) : AdFormListener {

    override fun onFormLoadFailed(adForm: AdForm, error: Error) {
        Logger.error(elementController.tag, "AdsElement ($adForm) - onAdFormFailToLoad - $error")
        // Removing on failure as well as on success keeps a failed form from staying in
        // loadingAdForms, so the subclasses' emptiness check can still be reached.
        elementController.loadingAdForms.remove(adForm)
    }

    override fun onFormLoaded(adForm: AdForm) {
        Logger.debug(elementController.tag, "AdsElement ($adForm) - onAdFormLoaded")
        elementController.loadingAdForms.remove(adForm)
    }

    override fun onFormShown(adForm: AdForm) {
        Logger.debug(elementController.tag, "AdsElement ($adForm) - onAdFormShown")
    }

    override fun onFormExpired(adForm: AdForm, error: Error) {
        Logger.error(elementController.tag, "AdsElement ($adForm) - onAdFormExpired - $error")
    }

    override fun onFormShowFailed(adForm: AdForm, error: Error) {
        Logger.error(elementController.tag, "AdsElement ($adForm) - onAdFormFailToShow - $error")
    }
}
