// Stands in for Coil's decoder step (this copy of Coil's internals names it Loader): run() decodes and returns the source.
package imageloader

fun interface Loader {
    fun run(): Any?
}
