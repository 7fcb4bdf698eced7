/*
 * A function object that does nothing when invoked. The three shared instances differ only by
 * kind.
 */
package home

class UnitAction(val kind: Int) : () -> Unit {
    override fun invoke() {}

    companion object {
        val noOpFirst = UnitAction(0)
        val noOpSecond = UnitAction(1)
        val noOpThird = UnitAction(2)
    }
}
