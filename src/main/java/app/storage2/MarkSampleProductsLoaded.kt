/*
 * Copies the remote sampleProductsLoaded flag into apiCalls.preferences under the same key,
 * storing a null remote value as false.
 */
package app.storage2

internal class MarkSampleProductsLoaded(
  private val apiCalls: ApiCalls
) : Function0<Unit> {
  override fun invoke() {
    val value = apiCalls.client.readBoolean("sampleProductsLoaded")
    apiCalls.preferences.putBoolean("sampleProductsLoaded", value)
  }
}
