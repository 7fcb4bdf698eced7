/*
 * Builds a new AdFormBuilder on each call, reading the application context and repository from the
 * element controller at call time rather than at construction.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.adform.AdFormBuilder

internal class AdFormFactory(private val elementController: ElementController) : () -> AdFormBuilder {

    override fun invoke(): AdFormBuilder {
        val context = elementController.applicationContext
        val repository = elementController.repository
        return AdFormBuilder(context, repository)
    }
}
