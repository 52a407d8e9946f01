/*
 * Reports onboarding login and sign-up events. A login click goes only to a local Logger2, while
 * logins and login or sign-up errors go to Analytics2 as global events, with the method turned
 * into a short name.
 */
package app.di10

import app.analytics.Analytics2
import app.analytics6.Logger2

internal class OnboardingAnalytics(
  private val analytics: Analytics2,
) {

  val logger = Logger2("OnboardingAnalytics")

  fun logLoginClicked(type: LoginMethod) {
    logger.log("login clicked. type=${type.toLoginMethodName()}", null)
  }

  fun logLoginError(type: LoginMethod, reason: String?) {
    // A null reason is sent as an empty string, so the reason key is present in every login_error
    // event.
    analytics.trackGlobalEvent("login_error", "type" to type.toLoginMethodName(), "reason" to reason.orEmpty())
  }

  fun logLogin(type: LoginMethod) {
    analytics.trackGlobalEvent("login", "type" to type.toLoginMethodName())
  }

  fun logSignUpError(method: SignUpMethod, reason: String?) {
    analytics.trackGlobalEvent(
      "sign_up_error",
      "sign_up_method" to when (method) {
        // Sign-up method names are mapped inline here; toLoginMethodName applies only to
        // LoginMethod.
        SignUpMethod.GOOGLE -> "Google"
        SignUpMethod.EMAIL -> "email"
      },
      "reason" to reason.orEmpty()
    )
  }

  enum class LoginMethod {

    GOOGLE,
    QR,
    EMAIL,
  }

  internal enum class SignUpMethod {

    GOOGLE,
    EMAIL,
  }

  /**
   * Maps each login method to the name sent in events and logs. For example, QR is reported as
   * code.
   */
  fun LoginMethod.toLoginMethodName(): String {
    return when (this) {
      LoginMethod.GOOGLE -> "Google"
      LoginMethod.QR -> "code"
      LoginMethod.EMAIL -> "email"
    }
  }
}
