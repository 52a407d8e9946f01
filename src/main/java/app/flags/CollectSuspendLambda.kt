/*
 * Suspend lambda on a CoroutineScope that, when invoked, calls g with the captured source and
 * pageIndex.
 */
package app.flags

import kotlinx.coroutines.CoroutineScope
import app.lazy.layout.g
import app.lazy.layout.p0_2

internal class CollectSuspendLambda(
    private val source: p0_2,
    private val pageIndex: Int,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        g(source, pageIndex)
    }
}
