package io.sentry.config

/** Hides a personal value (an email, a name) in log and toString output: only its length shows. */
object b_2 {

    @JvmStatic
    fun a(value: String?): String = if (value == null) "null" else "*".repeat(value.length)
}
