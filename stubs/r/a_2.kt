// Stands in for Coil's process-wide image loader holder (coil.Coil): lock a, loader b.
package r

object a_2 {
    @JvmField
    val a = Any()

    @JvmField
    var b: k_2? = null
}
