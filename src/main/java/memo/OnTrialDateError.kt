package memo

import app.games.model.GameResult
import app.games.model.GameSpace

/**
 * The memo game as its screen shows it: the board, the turns taken and the seconds played, with the product images
 * that the cards are dealt from and the best results kept on the device.
 */
internal data class OnTrialDateError(
    @JvmField val board: GameSpace = GameSpace(emptyList()),
    @JvmField val turns: Int = 0,
    @JvmField val time: Int = 0,
    @JvmField val images: List<String> = emptyList(),
    @JvmField val results: List<GameResult> = emptyList(),
)
