package app.mvi

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow

/** [collectInLifecycle] in the receiver form that the base screens call it in. */
fun <T> Flow<T>.collectInLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: (T) -> Unit
) = collectInLifecycle(this, lifecycle, minActiveState, action)
