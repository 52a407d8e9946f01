/*
 * Distinguishes payment through Google from payment through the web.
 */
package app.inapps

enum class PaymentProvider {
  GOOGLE,
  WEB,
}
