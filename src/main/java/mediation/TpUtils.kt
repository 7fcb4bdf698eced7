package mediation

import ads.util.mode

/** TopOn SDK state, kept in ads.util.mode: 1 initialising, 2 initialised. */
object TpUtils {
    var status: Int
        get() = mode
        set(value) {
            mode = value
        }

    fun isInit(): Boolean = isActive()

    fun isActive(): Boolean = ads.util.isActive()
}
