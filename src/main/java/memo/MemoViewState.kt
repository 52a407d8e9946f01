package memo

import app.games.model.Card
import app.games.model.Coords
import app.games.model.GameSpace

/** Starts the game over: a new board dealt face down from the product images, no turns and no time yet. */
internal class MemoViewState private constructor() : (OnTrialDateError) -> OnTrialDateError {

    override fun invoke(state: OnTrialDateError): OnTrialDateError =
        state.copy(board = deal(state.images), turns = 0, time = 0)

    companion object {
        /** The board holds up to this many pairs, in rows of [COLUMNS]. */
        const val PAIRS = 8
        const val COLUMNS = 4

        @JvmField
        val INITIAL = MemoViewState()

        /** Two cards of each of up to [PAIRS] different images, shuffled. */
        fun deal(images: List<String>): GameSpace {
            val urls = images.distinct().shuffled().take(PAIRS).flatMap { listOf(it, it) }.shuffled()
            return GameSpace(urls.mapIndexed { index, url ->
                GameSpace.Item(Coords(index / COLUMNS, index % COLUMNS), Card(url, false))
            })
        }
    }
}
