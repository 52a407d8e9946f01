/*
 * Runs getprop for one property and reads its first output line as a Boolean; exceptions yield
 * null.
 */
package app.core2

class SystemPropertyReader(private val owner: RemoteFlagsClient, private val property: String) {
    fun read() = kotlin.runCatching {
        Runtime.getRuntime()
            .exec(arrayOf("/system/bin/getprop", property))
            .inputStream
            .bufferedReader()
            .use { i -> i.readLine().toBoolean() }
    }.getOrNull()
}
