package memo

import app.games.model.GameSpace

/** Hears a tap on a place of the memo board. */
internal fun interface ScoreClickCallback {
    fun invoke(item: GameSpace.Item)
}
