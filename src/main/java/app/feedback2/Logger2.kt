/*
 * Logging contract with debug, info and error messages, a flush call, and five severity levels
 * numbered 1 to 5.
 */
package app.feedback2

interface Logger2 {

    enum class LogLevel(level: Int) {
        DEBUG(1),
        INFO(2),
        WARN(3),
        ERROR(4),
        OFF(5),
    }

    fun debug(message: String)

    fun info(message: String)

    fun flush()

    fun error(message: String)

}
