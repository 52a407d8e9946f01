/*
 * Names the actions that can follow a payment error, with NONE as a member.
 */
package app.inapps

enum class PaymentErrorAction {
  GO_TO_WEB,
  PAY_IN_OTHER_WAY,
  TRY_AGAIN,
  OPEN_SUPPORT,
  NONE
}
