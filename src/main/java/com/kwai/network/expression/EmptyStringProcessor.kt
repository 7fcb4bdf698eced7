/*
 * Implements StringProcessor by ignoring its input and always returning an empty string.
 */
package com.kwai.network.expression

class EmptyStringProcessor(dataHolder: DataHolder?) : StringProcessor {

    override fun process(dataHolder: String): String {
        return ""
    }

}
