// Stands in for coil-compose's AsyncImagePainter.DefaultTransform (the state is passed on unchanged).
package s

object p_2 {
    @JvmField
    val I: (Any?) -> Any? = { it }
}
