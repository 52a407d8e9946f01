package logging

import android.util.Log

/**
 * A named logger that writes to the Android log under its name. Messages may hold "{}" placeholders, which take the
 * given values in turn; the callers pass those values before the pattern (logger.info(size, "loaded {} items")),
 * or after it where the pattern comes first (logger.info("saved {} and {}", a, b)).
 */
open class Logger(val name: String) {

    fun debug(message: String) = emit(Log.DEBUG, message)

    fun debug(arg: Any?, format: String) = emit(Log.DEBUG, format(format, arg))

    fun debug(arg1: Any?, arg2: Any?, format: String) = emit(Log.DEBUG, format(format, arg1, arg2))

    fun d(arg: Any?, format: String) = debug(arg, format)

    fun debugValue(arg: Any?, format: String) = debug(arg, format)

    fun debugArgs(arg1: Any?, arg2: Any?, format: String) = debug(arg1, arg2, format)

    fun debugArgs(format: String, vararg args: Any?) = emit(Log.DEBUG, format(format, *args))

    fun e(arg1: Any?, arg2: Any?, format: String) = debug(arg1, arg2, format)

    fun info(message: String) = emit(Log.INFO, message)

    fun info(arg: Any?, format: String) = emit(Log.INFO, format(format, arg))

    fun info(arg1: Any?, arg2: Any?, format: String) = emit(Log.INFO, format(format, arg1, arg2))

    fun info(format: String, vararg args: Any?) = emit(Log.INFO, format(format, *args))

    fun i(message: String, throwable: Throwable?) = emit(Log.INFO, message, throwable)

    fun warn(message: String) = emit(Log.WARN, message)

    fun warn(message: String, throwable: Throwable?) = emit(Log.WARN, message, throwable)

    fun warning(message: String) = warn(message)

    fun error(message: String) = emit(Log.ERROR, message)

    /** A throwable is logged with its stack trace; any other value fills the message's placeholder. */
    fun error(message: String, arg: Any?) {
        if (arg is Throwable) emit(Log.ERROR, message, arg) else emit(Log.ERROR, format(message, arg))
    }

    fun log(message: String) = emit(Log.DEBUG, message)

    /** log(value, "pattern {}") fills the pattern; log("message", throwable or null) logs the message as it is. */
    fun log(first: Any?, second: Any?) {
        if (second is String) emit(Log.DEBUG, format(second, first)) else emit(Log.DEBUG, first.toString(), second as? Throwable)
    }

    fun log(arg1: Any?, arg2: Any?, format: String) = emit(Log.DEBUG, format(format, arg1, arg2))

    fun logMessage(message: String) = log(message)

    fun logValue(arg: Any?, format: String) = emit(Log.DEBUG, format(format, arg))

    fun logValues(arg1: Any?, arg2: Any?, format: String) = log(arg1, arg2, format)

    fun write(arg1: Any?, arg2: Any?, format: String) = log(arg1, arg2, format)

    fun write(arg: Any?, format: String) = logValue(arg, format)

    fun logArg(arg: Any?, format: String) = logValue(arg, format)

    fun logArgs(arg1: Any?, arg2: Any?, format: String) = log(arg1, arg2, format)

    fun logFormat(arg1: Any?, arg2: Any?, format: String) = log(arg1, arg2, format)

    fun logError(message: String, throwable: Throwable? = null) = emit(Log.ERROR, message, throwable)

    /** Whether a message of this priority (android.util.Log's numbers) is written. */
    protected open fun isEnabled(priority: Int): Boolean = true

    private fun emit(priority: Int, message: String, throwable: Throwable? = null) {
        if (!isEnabled(priority)) return
        val text = if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable)
        Log.println(priority, Logger2.tag(name), text)
    }

    companion object {
        /** Puts each value in place of the next "{}" of the pattern; values left over are dropped. */
        @JvmStatic
        fun format(pattern: String, vararg args: Any?): String {
            val out = StringBuilder(pattern.length + 16)
            var from = 0
            for (arg in args) {
                val at = pattern.indexOf("{}", from)
                if (at < 0) break
                out.append(pattern, from, at).append(arg)
                from = at + 2
            }
            return out.append(pattern, from, pattern.length).toString()
        }
    }
}
