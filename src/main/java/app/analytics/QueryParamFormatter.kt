/*
 * Joins a key-value pair into a single key=value string, as written.
 */
package app.analytics

object QueryParamFormatter : (Pair<String, String>) -> String {

    override fun invoke(param: Pair<String, String>): String {
        val (key, value) = param
        return "$key=$value"
    }
}
