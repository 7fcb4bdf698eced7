/*
 * Percent-encodes bytes one at a time into a shared StringBuilder, passing unreserved and
 * extra-safe bytes through as characters.
 */
package app.http

class EncodedCharAppender(
    private val sb: StringBuilder,
    private val plusAsSpace: Boolean,
) : (Byte) -> Unit {

    override fun invoke(byte: Byte) {
        val b = byte
        val isUnreserved = b in PercentEncoder.unreserved
        val isSafe = b in PercentEncoder.extraSafe

        when {
            isUnreserved || isSafe -> sb.append(b.toInt().toChar())
            // A space becomes '+' only when plusAsSpace is set.
            plusAsSpace && b == ' '.code.toByte() -> sb.append('+')
            else -> sb.append(PercentEncoder.encode(b))
        }
    }
}
