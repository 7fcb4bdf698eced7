// Stands in for the logger factory whose getLogger(name) hands out the Logger2 log.
package logging

object LoggerFactory {
    @JvmStatic
    fun getLogger(name: String): Logger2 = Logger2
}
