package app.analytics6

import kotlin.reflect.KClass

/**
 * Makes the named loggers: a logger for an object or class takes its simple class name as tag.
 */
object LoggerFactory {

    @JvmField
    val instance: LoggerFactory = this

    @JvmField
    val factory: LoggerFactory = this

    private val appLogger = Logger2("App")

    @JvmStatic
    fun getLogger(name: String): Logger2 = Logger2(name)

    @JvmStatic
    fun getLogger(owner: Any): Logger2 = forObject(owner)

    @JvmStatic
    fun create(name: String): Logger2 = Logger2(name)

    @JvmStatic
    fun create(owner: Any): Logger2 = forObject(owner)

    @JvmStatic
    fun createLogger(owner: Any): Logger2 = forObject(owner)

    @JvmStatic
    fun forObject(owner: Any): Logger2 = Logger2(owner.javaClass.simpleName)

    @JvmStatic
    fun forClass(type: KClass<*>): Logger2 = Logger2(type.java.simpleName)

    /** Logs an app lifecycle event, such as the app being opened or closed. */
    @JvmStatic
    fun logEvent(event: AppEvent) {
        appLogger.log("event: ${event.name}")
    }
}
