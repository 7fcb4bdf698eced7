// Stands in for Coil's DecodeUtils WhenMappings over coil.size.Scale (FILL -> 1, FIT -> 2).
package scale

object ScaleWhenMappings {
    @JvmField
    val `$EnumSwitchMapping$0`: IntArray = intArrayOf(1, 2)
}
