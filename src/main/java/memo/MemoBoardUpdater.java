/*
 * Applies the result of a memo turn once the revealed cards have been shown. Revealed cards are
 * either removed or turned face down, and the new board is pushed into the listener's state. The
 * cards left on the board are then counted. When none remain, the running timer job is cancelled,
 * the result is saved in the background and the game is reported to analytics. The old board is
 * never modified; a new GameSpace is always built.
 */
package memo;

import androidx.lifecycle.ViewModelKt;

import app.analytics.Analytics2;
import app.games.model.Card;
import app.games.model.GameResult;
import app.games.model.GameSpace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class MemoBoardUpdater implements Runnable {
    public final boolean $reset;
    public final GameSpace $board;
    public final CouponSelectionListener this$0;

    public MemoBoardUpdater(boolean z, GameSpace gameSpace, CouponSelectionListener couponSelectionListener) {
        this.$reset = z;
        this.$board = gameSpace;
        this.this$0 = couponSelectionListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Counts the slots that still hold a card after the update; zero is the signal that the
        // game has ended.
        int cardCount = 0;
        GameSpace gameSpace;
        if (this.$reset) {
            // Revealed cards are taken off the board
            GameSpace gameSpace2 = this.$board;
            Iterable<GameSpace.Item> iterable = (Iterable) gameSpace2.items;
            // The capacity matches the number of board items, or 10 if the size is unknown.
            ArrayList<GameSpace.Item> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (GameSpace.Item item : iterable) {
                Card card = item.getCard();
                if (card != null && card.isRevealed) {
                    // The slot keeps its coordinates but loses its card, so the grid keeps its
                    // shape with an empty place.
                    item = new GameSpace.Item(item.getCoords(), null);
                }
                arrayList.add(item);
            }
            gameSpace = new GameSpace(arrayList);
        } else {
            // Revealed cards are turned face down again
            GameSpace gameSpace3 = this.$board;
            Iterable<GameSpace.Item> iterable2 = (Iterable) gameSpace3.items;
            ArrayList<GameSpace.Item> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (GameSpace.Item item2 : iterable2) {
                Card card2 = item2.getCard();
                if (card2 != null && card2.isRevealed) {
                    // The card keeps its product URL and only its revealed flag is cleared.
                    item2 = new GameSpace.Item(item2.getCoords(), new Card(card2.productUrl, false));
                }
                arrayList2.add(item2);
            }
            gameSpace = new GameSpace(arrayList2);
        }
        AppStyles appStyles = new AppStyles(gameSpace);
        CouponSelectionListener couponSelectionListener = this.this$0;
        // State is set before the end check, so the screen shows the final board even when the
        // game is over.
        couponSelectionListener.setState(appStyles);
        Iterable<GameSpace.Item> iterable3 = (Iterable) gameSpace.items;
        // An empty collection skips the loop and leaves the count at 0, which also ends the game.
        if (!(iterable3 instanceof Collection) || !((Collection) iterable3).isEmpty()) {
            for (GameSpace.Item item3 : iterable3) {
                // Example: with a reset, two revealed cards and one hidden card, the revealed two
                // become empty and the count reaches 1, so play continues.
                if (item3.getCard() != null && ++cardCount < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        // No cards left: the game is over
        if (cardCount == 0) {
            // This is the same job field the play button sets, so cancelling it stops that game's
            // coroutine.
            Job job = couponSelectionListener.job;
            if (job != null) {
                job.cancel(null);
            }
            Pair[] pairArr = new Pair[2];
            // Turns and time are read from the current state, after the final board has been set.
            OnTrialDateError state = couponSelectionListener.getState();
            int time = state.time;
            // The result records the finish moment in epoch milliseconds, then the turns and the
            // time.
            GameResult gameResult = new GameResult(System.currentTimeMillis(), state.turns, time);
            // Saving the result runs on the IO dispatcher within the view model's scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(couponSelectionListener), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new EmailUsedEffect(couponSelectionListener, gameResult, null));
            pairArr[0] = TuplesKt.to("turns", String.valueOf(state.turns));
            pairArr[1] = TuplesKt.to("time", String.valueOf(time));
            couponSelectionListener.analytics.getClass();
            Analytics2.trackGlobalEvent("ee_memo_played", pairArr);
        }
    }
}
