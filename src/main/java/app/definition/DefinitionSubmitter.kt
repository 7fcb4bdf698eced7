/*
 * Looks up each submitted AdDisplayCallback in a shared MapStore, then calls checkNotCastable on
 * the returned value.
 */
package app.definition

import app.cache.MapStore
import app.helpers.checkNotCastable
import app.pag.AdDisplayCallback

class DefinitionSubmitter {

    @JvmField
    val converter = MapStore()
    fun submit(definition: AdDisplayCallback){
        val data = converter.lookup(definition)
        data.checkNotCastable()
    }
}
