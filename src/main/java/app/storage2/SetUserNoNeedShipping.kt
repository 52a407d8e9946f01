/*
 * Writes the given noNeedShipping flag to remote storage under userNoNeedShipping by passing a
 * BooleanWriter to CallExecutor.
 */
package app.storage2

import app.core2.CallExecutor

internal class SetUserNoNeedShipping(
  private val apiCalls: ApiCalls,
  private val noNeedShipping: Boolean
) : Function0<Unit> {
  override fun invoke() {
    val client = apiCalls.client
    CallExecutor.executeLazily(BooleanWriter(
      client = client,
      key = "userNoNeedShipping",
      value = noNeedShipping,
    ))
  }
}
