/*
 * Forwards a tap on a board cell to the adapter's callback, together with the item at that
 * holder's current position.
 */
package memo;

import android.view.View;

import app.games.model.GameSpace;
import kotlin.collections.CollectionsKt;

public final class ScoreItemClickListener implements View.OnClickListener {
    public final GameSpaceAdapter this$0;
    public final GameSpaceAdapter.GameSpaceViewHolder $holder;

    public ScoreItemClickListener(GameSpaceAdapter gameSpaceAdapter, GameSpaceAdapter.GameSpaceViewHolder gameSpaceViewHolder) {
        this.this$0 = gameSpaceAdapter;
        this.$holder = gameSpaceViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GameSpaceAdapter gameSpaceAdapter = this.this$0;
        // The position is read at click time, so the item matches the row as it is now bound; a
        // position outside the list, such as -1 for an unbound holder, gives null and the click is
        // ignored.
        GameSpace.Item item = CollectionsKt.getOrNull(gameSpaceAdapter.items, this.$holder.getAdapterPosition());
        if (item != null) {
            ScoreClickCallback scoreClickCallback = gameSpaceAdapter.callback;
            // The callback is optional, and with none set the tap does nothing.
            if (scoreClickCallback != null) {
                scoreClickCallback.invoke(item);
            }
        }
    }
}
