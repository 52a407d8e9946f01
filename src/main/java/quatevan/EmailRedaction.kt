package quatevan

import android.util.Patterns

import app.core2.NetworkLogger
import app.core2.Sanitizer

object EmailRedaction {

  val sanitizer = NetworkLogger(EmailRedactor, 1)


  object EmailRedactor : Sanitizer {

    val emailRegex by lazy { Patterns.EMAIL_ADDRESS.toRegex() }
    // Only the first match is located, but replace rewrites every copy of that address; no match
    // returns the input unchanged.
    override fun sanitize(sourceStr: String): String {
      return emailRegex.find(sourceStr)?.let {
        val original = it.value
        sourceStr.replace(original, io.sentry.config.b_2.a(original))
      } ?: sourceStr
    }
  }
}
