package app.definition

import app.cache.MapStore
import app.helpers.AppUtils2
import app.pag.AdDisplayCallback

class DefinitionSubmitter {

    @JvmField
    val converter = MapStore()
    fun submit(definition: AdDisplayCallback){
        val data = converter.lookup(definition)
        AppUtils2.checkNotCastable(data)
    }
}
