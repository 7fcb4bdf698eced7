// Stands in for Coil's Transition.Factory (this copy of Coil's request internals names it Transition2): only the default, no transition.
package transition

class Transition2 {
    companion object {
        @JvmField
        val DEFAULT = Transition2()
    }
}
