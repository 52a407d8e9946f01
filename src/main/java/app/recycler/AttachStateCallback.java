package app.recycler;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t_2;

public final class AttachStateCallback extends t_2.d_2 {
    public PositionChangeListener listener;

    @Override // androidx.recyclerview.widget.t_2.d_2
    public final void a(RecyclerView recyclerView, RecyclerView.d0_2 viewHolder) {
        super.a(recyclerView, viewHolder);
        // The superclass runs first. Holders that do not implement AttachableViewHolder get only
        // that base behaviour.
        if (viewHolder instanceof AttachableViewHolder) {
            ((AttachableViewHolder) viewHolder).onViewAttached();
        }
    }
}
