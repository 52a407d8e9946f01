package app.core2

import kotlinx.coroutines.flow.MutableSharedFlow

/** Emit to a flow in a non-suspending way */
internal class TryEmitReference(private val flow: MutableSharedFlow<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The Boolean result of tryEmit is discarded, so a rejected value is lost silently.
        flow.tryEmit(value)
    }
}
