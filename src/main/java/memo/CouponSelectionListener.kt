package memo

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics2
import app.games.model.GameSpace
import app.products.query.ProductStorage
import app.realm2.LegacyRealm
import com.ecwid.android.data.products.objects.ProductRealmEntityMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The memo game's view model: the cards are dealt from the store's product images; a game runs from the play
 * button (MemoPlayClickListener) until the last pair leaves the board (MemoBoardUpdater).
 */
internal class CouponSelectionListener(val repository: MemoResultsRepository) : ViewModel() {

    @JvmField
    val analytics: Analytics2 = Analytics2

    /** The running game's clock; cancelled when the game ends or starts over. */
    @JvmField
    var job: Job? = null

    private val handler = Handler(Looper.getMainLooper())

    val stateFlow = MutableStateFlow(OnTrialDateError())

    val state: OnTrialDateError
        get() = stateFlow.value

    fun setState(change: (OnTrialDateError) -> OnTrialDateError) {
        stateFlow.value = change(stateFlow.value)
    }

    init {
        viewModelScope.launch {
            val images = withContext(Dispatchers.IO) {
                LegacyRealm.readUserRealm { realm ->
                    ProductStorage().productsQuery(realm).find()
                        .mapNotNull { ProductRealmEntityMapper.fromRealmEntity(it, null).imageUrl }
                }
            }
            val results = withContext(Dispatchers.IO) { repository.store.results }
            setState { it.copy(images = images, results = results) }
        }
    }

    /**
     * While a game runs, a tapped face-down card turns up. The second card of a turn ends it: after a look, a pair
     * leaves the board and two different cards turn face down again.
     */
    fun onCardClick(item: GameSpace.Item) {
        val card = item.card ?: return
        val board = state.board
        if (job?.isActive != true || card.isRevealed || board.items.count { it.card?.isRevealed == true } >= 2) return
        val turned = GameSpace(board.items.map { if (it == item) GameSpace.Item(it.coords, card.copy(isRevealed = true)) else it })
        setState(AppStyles(turned))
        val faceUp = turned.items.mapNotNull { it.card }.filter { it.isRevealed }
        if (faceUp.size == 2) {
            setState { it.copy(turns = it.turns + 1) }
            handler.postDelayed(MemoBoardUpdater(faceUp[0].productUrl == faceUp[1].productUrl, turned, this), LOOK_MILLIS)
        }
    }

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /** How long two turned cards stay face up. */
        const val LOOK_MILLIS = 800L
    }
}
