package recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with an optional header row at position 0, on {@link HeaderSwipeAdapter}: subclasses set {@link #dataCount},
 * give each row's view type (for a row that swipes, the id of its SwipeLayout) and create and bind the item rows.
 */
public abstract class HeaderAwareAdapter extends HeaderSwipeAdapter<RecyclerView.ViewHolder> {

    /** The number of item rows, the header left out. */
    protected int dataCount;

    public abstract int getViewType(int position);

    public abstract RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        setItemTotal(dataCount);
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? -1 : getViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItem(ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return getViewType(position);
    }

    /** Shows the header view above the rows. */
    public void addHeader(View header) {
        setHeader(header);
        notifyDataSetChanged();
    }

    /** Lets the bound row's SwipeLayout, if it has one, close the other open rows when it opens. */
    protected void onItemBound(int position, View view) {
        if (view != null) {
            getItemManager().bindView(position, view);
        }
    }
}
