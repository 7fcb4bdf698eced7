/*
 * Appends one byte to a shared StringBuilder in URL-encoded form, serving as a per-byte callback.
 */
package app.http

class UrlByteEncoder(@JvmField val spaceAsPlus: Boolean, @JvmField val builder: StringBuilder, @JvmField val allowSubDelims: Boolean) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val byte = (p1 as Number).toByte()
        // Byte 32, the space, becomes + when spaceAsPlus is set and %20 otherwise.
        if (byte.toInt() == 32) {
            if (this.spaceAsPlus) {
                this.builder.append('+')
            } else {
                this.builder.append("%20")
            }
        } else if (PercentEncoder.unreservedBytes.contains(byte) || !this.allowSubDelims && PercentEncoder.delimiterBytes.contains(byte)) {
            this.builder.append(byte.toInt().toChar())
        } else {
            this.builder.append(PercentEncoder.percentEncode(byte))
        }

        return kotlin.Unit
    }
}
