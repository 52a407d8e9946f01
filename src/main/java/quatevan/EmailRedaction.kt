package quatevan

import android.util.Patterns

import app.core2.NetworkLogger
import app.core2.Sanitizer

object EmailRedaction {

  val sanitizer = NetworkLogger(EmailRedactor, 1)


  object EmailRedactor : Sanitizer {

    val emailRegex by lazy { Patterns.EMAIL_ADDRESS.toRegex() }
    // Every match is located and rewritten with its masked form; no match
    // returns the input unchanged.
    override fun sanitize(sourceStr: String): String {
      return emailRegex.replace(sourceStr) {
        val original = it.value
        io.sentry.config.b_2.a(original)
      }
    }
  }
}
