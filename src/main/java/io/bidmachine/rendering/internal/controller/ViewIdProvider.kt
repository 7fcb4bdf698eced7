/*
 * Returns the id of the view the controller's view holder holds, or null when it holds none.
 */
package io.bidmachine.rendering.internal.controller

internal class ViewIdProvider(private val elementController: ElementController) : () -> Int? {

    override fun invoke(): Int? = elementController.viewHolder().getView()?.id
}
