/*
 * Copies the remote userNoNeedShipping flag into apiCalls.preferences under the same key, storing
 * a null remote value as false.
 */
package app.storage2

internal class MarkUserNoNeedShipping(
  private val apiCalls: ApiCalls
) : Function0<Unit> {
  override fun invoke() {
    val value = apiCalls.client.readBoolean("userNoNeedShipping")
    apiCalls.preferences.putBoolean("userNoNeedShipping", value)
  }
}
