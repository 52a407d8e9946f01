package app.storage2

import app.core2.CallExecutor

/** Marks that the mobile app has logged in before. */
internal class SetLoggedInBefore(
  private val apiCalls: ApiCalls
) : Function0<Unit> {
  override fun invoke() {
    // The value is fixed to true, and the result of the call is discarded.
    CallExecutor.executeLazily(BooleanWriter(
      client = apiCalls.client,
      key = "mobileAppHasLoggedInBefore",
      value = true,
    ))
  }
}
