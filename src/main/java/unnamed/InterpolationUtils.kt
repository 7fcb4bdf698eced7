package unnamed

/** Small outlined helpers shared by several classes. */
object InterpolationUtils {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun concat(value: Int, prefix: String): String = prefix + value

    /** [seed] * [multiplier] plus the hash of [list] (0 when null), as a data class hashCode step. */
    @JvmStatic
    fun hashOf(list: List<*>?, seed: Int, multiplier: Int): Int = seed * multiplier + (list?.hashCode() ?: 0)

    /** The three strings joined; a null one prints as the text null. */
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = first + second + third

    /** A builder holding [first] then [second], for a caller to go on appending. */
    @JvmStatic
    fun builderOf(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

    /** Appends [value] and [suffix] to [builder] and returns its text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: String?, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /** ([end] - [start]) * [fraction] + [base]: a linear interpolation step. */
    @JvmStatic
    fun lerp(end: Float, start: Float, fraction: Float, base: Float): Float = (end - start) * fraction + base
}
