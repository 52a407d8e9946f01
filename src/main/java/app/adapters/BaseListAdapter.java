package app.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

/**
 * A list adapter whose rows may be swipe layouts: a subclass creates and binds the rows and names each row's
 * swipe layout, and at most one row stays swiped open (opening one closes the other). The list holds
 * dataItemCount rows; a subclass may add a header row at position 0.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The number of data rows, which a subclass keeps current. */
    protected int dataItemCount;

    private SwipeLayout openLayout;

    /** The id of the row's swipe layout inside the row view. */
    public abstract int getSwipeLayoutId(int position);

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    /** Whether the list starts with a header row; none by default. */
    public boolean hasHeader() {
        return false;
    }

    /** Whether the position holds a row that is no data row (the header). */
    public boolean isExtraItem(int position) {
        return hasHeader() && position == 0;
    }

    @Override
    public int getItemCount() {
        return dataItemCount + (hasHeader() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return onCreateItemViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindItemViewHolder(viewHolder, position);
        View swipeView = viewHolder.itemView.findViewById(getSwipeLayoutId(position));
        if (swipeView instanceof SwipeLayout) {
            SwipeLayout swipeLayout = (SwipeLayout) swipeView;
            // A recycled row keeps its listener; one listener a layout is enough.
            Object boundPosition = swipeLayout.getTag(getSwipeLayoutId(position));
            if (boundPosition == null) {
                swipeLayout.addSwipeListener(new SingleOpenListener());
            }
            swipeLayout.setTag(getSwipeLayoutId(position), position);
            // A rebound row starts closed unless it is the one open, bound again at its own position.
            if (swipeLayout != openLayout || !Integer.valueOf(position).equals(boundPosition)) {
                if (swipeLayout == openLayout) {
                    openLayout = null;
                }
                swipeLayout.close();
            }
        }
    }

    private final class SingleOpenListener extends SimpleSwipeListener {
        @Override
        public void a(SwipeLayout layout) {
            // Opened: the row open before closes.
            SwipeLayout previous = openLayout;
            openLayout = layout;
            if (previous != null && previous != layout) {
                previous.close();
            }
        }

        @Override
        public void b(SwipeLayout layout) {
            if (openLayout == layout) {
                openLayout = null;
            }
        }
    }
}
