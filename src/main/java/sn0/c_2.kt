package sn0

/** The app's logger factory under its short name: each called member hands on to [LoggerFactory]. */
object c_2 {

    /** A logger tagged [name]. */
    @JvmStatic
    fun c(name: String): b_2 = LoggerFactory.getLogger(name)

    /** A logger tagged with [type]'s simple name. */
    @JvmStatic
    fun b(type: Class<*>): b_2 = LoggerFactory.getLogger(type.simpleName)
}
