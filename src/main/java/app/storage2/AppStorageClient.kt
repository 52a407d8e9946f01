/*
 * Reads a boolean by key through the AppStorage Retrofit service, and builds that service from the
 * shared Retrofit instance on every call.
 */
package app.storage2

import app.core2.CallExecutor
import app.core2.RetrofitHolder
import java.io.IOException

/**
 * App-preference storage implemented over the remote AppStorage API.
 */
internal class AppStorageClient {

  /**
   * A null value in the result becomes false.
   */
  @Throws(IOException::class)
  fun readBoolean(key: String): Boolean =
    CallExecutor.executeLazily { getService().getBoolean(key) }.value ?: false

  fun getService(): AppStorageService =
    RetrofitHolder.retrofit.create(AppStorageService::class.java)
}
