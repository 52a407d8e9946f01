/*
 * Copies the remote newGalleryMessageShown flag into apiCalls.preferences under the same key,
 * storing a null remote value as false.
 */
package app.storage2

internal class MarkNewGalleryMessageShown(
  private val apiCalls: ApiCalls
) : Function0<Unit> {
  override fun invoke() {
    val value = apiCalls.client.readBoolean("newGalleryMessageShown")
    apiCalls.preferences.putBoolean("newGalleryMessageShown", value)
  }
}
