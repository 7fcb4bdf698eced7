package levelplay

/** LevelPlay SDK state: 0 not started or failed, 1 initialising, 2 initialised. */
object LevelPlayUtils {
    @JvmField
    var status = 0
}
