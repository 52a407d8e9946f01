/*
 * Casts its untyped argument to LatestStats and returns profileUpdated; any other argument, null
 * included, throws.
 */
package app.profile3

import ui.LatestStats

internal class ExtractCodeLambda : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return (it as LatestStats).profileUpdated;
    }

    companion object {
        internal val instance = ExtractCodeLambda();
    }
}
