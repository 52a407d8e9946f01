package app.logging

/** Hands out the app's loggers by tag. */
object Loggers {

    @JvmStatic
    fun forTag(tag: String): logging.Logger2 = logging.LoggerFactory.getLogger(tag)
}
