/*
 * Builds a new Logger2 on every call, with nothing cached; the class variant names the logger by
 * the class's simple name.
 */
package logging

/** Makes the app's named loggers. */
object LoggerFactory {

    @JvmStatic
    fun getLogger(name: String): Logger2 = Logger2(name)

    @JvmStatic
    fun getLogger(type: Class<*>): Logger2 = Logger2(type.simpleName)

    @JvmStatic
    fun create(name: String): Logger2 = getLogger(name)

    @JvmStatic
    fun createLogger(name: String): Logger2 = getLogger(name)
}
