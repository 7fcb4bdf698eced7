/* Stand-in for BidMachine rendering's AdForm, AdFormListener and AdFormBuilder (the SDK is not served):
   only the members this app's code uses. */
package io.bidmachine.rendering.internal.adform

import android.content.Context
import io.bidmachine.rendering.model.Error

/** One form (element) of a rendered ad. */
interface AdForm

interface AdFormListener {
    fun onFormLoadFailed(adForm: AdForm, error: Error)
    fun onFormLoaded(adForm: AdForm)
    fun onFormShown(adForm: AdForm)
    fun onFormExpired(adForm: AdForm, error: Error)
    fun onFormShowFailed(adForm: AdForm, error: Error)
}

/** Builds forms for a controller from its context and repository. */
class AdFormBuilder(val context: Context, val repository: Any?)
