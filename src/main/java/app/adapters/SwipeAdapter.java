package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import app.selection.SelectionMode;

/**
 * A list adapter whose rows hold a swipe layout (the view with the id that getLayoutId gives): the item manager ties
 * each bound row's swipe layout to the list, and in Single mode opening one row closes the row that was open. A
 * subclass may start the list with a header row at position 0.
 */
public abstract class SwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final ItemManager itemManager = new ItemManager();

    /** The id of the swipe layout inside the row at the position. */
    public abstract int getLayoutId(int position);

    /** Whether the list starts with a header row; none by default. */
    public boolean hasHeader() {
        return false;
    }

    public boolean isHeaderPosition(int position) {
        return hasHeader() && position == 0;
    }

    public final class ItemManager {
        private SelectionMode mode = SelectionMode.Multiple;
        private SwipeLayout openLayout;

        public void setMode(SelectionMode mode) {
            this.mode = mode;
        }

        /** Ties the swipe layout of a row just bound at the position to the list. */
        public void bindView(int position, View itemView) {
            int layoutId = getLayoutId(position);
            View view = itemView.findViewById(layoutId);
            if (!(view instanceof SwipeLayout)) {
                return;
            }
            final SwipeLayout layout = (SwipeLayout) view;
            // A recycled row keeps its listener: one a layout is enough.
            Object boundPosition = layout.getTag(layoutId);
            if (boundPosition == null) {
                layout.addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void a(SwipeLayout opened) {
                        if (mode == SelectionMode.Single && openLayout != null && openLayout != opened) {
                            openLayout.close();
                        }
                        openLayout = opened;
                    }

                    @Override
                    public void onClose() {
                        if (openLayout == layout) {
                            openLayout = null;
                        }
                    }
                });
            }
            layout.setTag(layoutId, position);
            // A row bound anew shows closed unless it is the one open.
            if (layout != openLayout || !Integer.valueOf(position).equals(boundPosition)) {
                if (layout == openLayout) {
                    openLayout = null;
                }
                layout.c(false, false);
            }
        }
    }
}
