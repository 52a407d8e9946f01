package app.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of selectable rows that swipe open and may start with a header view ({@link #setHeader}). A subclass sets
 * {@link #itemCount} to the number of its rows, creates and binds them ({@link #createItem}, {@link #bindItem}, with
 * the adapter position, header included) and names the swipe layout of its rows ({@link #getSwipeLayoutId}).
 */
public abstract class SwipeSelectionAdapter extends SelectionAdapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_HEADER = 1;

    /** The number of rows, the header not counted. */
    protected int itemCount;

    private View header;

    public abstract int getSwipeLayoutId(int position);

    public abstract RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType);

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    /** The view shown above the rows, at position 0; null for none. */
    public final void setHeader(View header) {
        this.header = header;
        notifyDataSetChanged();
    }

    public final boolean hasHeader() {
        return header != null;
    }

    @Override
    public int getItemCount() {
        return itemCount + (hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return hasHeader() && position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    /** The rows share one layout, so the swipe layout is the first row's. */
    @Override
    public int getItemLayout(int viewType) {
        return viewType == VIEW_TYPE_HEADER ? View.NO_ID : getSwipeLayoutId(hasHeader() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // A header that is re-attached elsewhere would throw; it is taken out of any earlier parent first.
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return createItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            return;
        }
        bindItem(holder, position);
        getSelection().onBind(position, holder.itemView);
    }
}
