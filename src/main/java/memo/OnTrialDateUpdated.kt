package memo

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The game's clock, launched when a game starts (MemoPlayClickListener): a second is added to the time played
 * each second until the game's job is cancelled. [completion] is the coroutine slot of the launching call, unused.
 */
internal class OnTrialDateUpdated(
    private val viewModel: CouponSelectionListener,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<in Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val clock: suspend () -> Unit = {
            while (true) {
                delay(1000L)
                viewModel.setState { it.copy(time = it.time + 1) }
            }
        }
        return clock.startCoroutineUninterceptedOrReturn(continuation)
    }
}
