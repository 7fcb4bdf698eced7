/*
 * Adapts a Kotlin function to an RxJava Consumer, forwarding each value.
 */
package app.wallpaper2

import io.reactivex.functions.Consumer

class FunctionConsumer(
    private val function: (Any?) -> Unit
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
