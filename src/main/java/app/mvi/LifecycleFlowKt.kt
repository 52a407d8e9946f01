/*
 * Runs action for each value of flow, collecting only while lifecycle is at least minActiveState;
 * the job is launched in the lifecycle's coroutine scope.
 */
package app.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun <T> collectInLifecycle(
    flow: Flow<T>,
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    action: (T) -> Unit
) {
    flow.flowWithLifecycle(lifecycle, minActiveState)
        .onEach { action(it) }
        .launchIn(lifecycle.coroutineScope)
}
