/*
 * Builds, without running, a Retrofit PUT call that stores a fixed boolean under a fixed key.
 */
package app.storage2

import retrofit2.Call

internal class BooleanWriter(
  private val client: AppStorageClient,
  private val key: String,
  private val value: Boolean
) : Function0<Call<Any>> {
  override fun invoke(): Call<Any> = client.getService().saveBoolean(key, value)
}
