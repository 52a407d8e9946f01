package memo

import app.games.model.GameSpace

/** Puts [board] on the game in place of the one it had. */
internal class AppStyles(private val board: GameSpace) : (OnTrialDateError) -> OnTrialDateError {
    override fun invoke(state: OnTrialDateError): OnTrialDateError = state.copy(board = board)
}
