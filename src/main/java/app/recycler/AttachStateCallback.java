/*
 * Drives drag-to-reorder in a RecyclerView through ItemTouchHelper. Rows move only up and down.
 * Each move over another row is passed to the listener as target position, then source position.
 * When the drag ends, a holder that implements AttachableViewHolder gets onViewAttached. Swiping
 * is turned off, so onSwiped does nothing.
 */
package app.recycler;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class AttachStateCallback extends ItemTouchHelper.Callback {
    /**
     * May be null, in which case moves still succeed but nobody is told of them.
     */
    public PositionChangeListener listener;

    /**
     * Rows are dragged up and down only, never swiped.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /**
     * A dragged row over another tells the listener, target position first.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        PositionChangeListener positionListener = listener;
        if (positionListener != null) {
            positionListener.onPositionsChanged(target.getBindingAdapterPosition(), viewHolder.getBindingAdapterPosition());
        }
        // Returning true tells ItemTouchHelper the move happened, even when no listener is set.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override // the drag has ended
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof AttachableViewHolder) {
            ((AttachableViewHolder) viewHolder).onViewAttached();
        }
    }
}
