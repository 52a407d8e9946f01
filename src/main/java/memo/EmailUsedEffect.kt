package memo

import app.games.model.GameResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps a finished game's [result] among the stored results, best first (fewest turns, then least time), and
 * shows the stored best ones. [completion] is the coroutine slot of the launching call, unused.
 */
internal class EmailUsedEffect(
    private val viewModel: CouponSelectionListener,
    private val result: GameResult,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<in Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val save: suspend () -> Unit = {
            val store = viewModel.repository.store
            @Suppress("UNCHECKED_CAST")
            val stored = store.storage.get() as List<GameResult>
            store.storage.set((stored + result).sortedWith(compareBy({ it.turns }, { it.time })))
            val best = store.results
            viewModel.setState { it.copy(results = best) }
        }
        return save.startCoroutineUninterceptedOrReturn(continuation)
    }
}
