/*
 * A RecyclerView adapter that shows a list of arbitrary objects as rows of a single-item layout
 * with a name and a hidden description. Each row's label comes from labelFunction when it is set
 * and returns non-null, and otherwise from String.valueOf of the item. Each holder stores the item
 * bound to it and registers a click listener built with that holder.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ionos.ecommerce.R;
import app.orders.actions.ErrorOrSelectionConsumer;
import app.reports2.PeriodNavigationClickListener;
import app.selection.callbacks.ItemSelectHandler;
import app.selection.callbacks.NoOpFunction;
import app.views.ViewUtils;

import java.util.List;

public final class ObjectListAdapter<T> extends RecyclerView.Adapter {
    /**
     * Must be set before the adapter is queried, because getItemCount and binding read it without
     * a null check.
     */
    public List<? extends T> items;
    public ErrorOrSelectionConsumer resourceProvider;
    public ItemSelectHandler labelFunction = null;
    /**
     * When set, this is called with each item during binding, and its result is ignored.
     */
    public NoOpFunction clickHandler = null;

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView descriptionView;
        public T item;
        public final TextView nameView;
        public final View viewRoot;

        public ItemViewHolder(View view) {
            super(view);
            this.viewRoot = view;
            this.nameView = (TextView) this.itemView.findViewById(R.id.view_single_item_text_name);
            this.descriptionView = (TextView) this.itemView.findViewById(R.id.view_single_item_text_description);
            view.setOnClickListener(new PeriodNavigationClickListener(this, 1));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        T t = this.items.get(position);
        itemViewHolder.item = t;
        ItemSelectHandler itemSelectHandler = this.labelFunction;
        // The label handler's result is cast to String. A null result falls back to the item's own
        // text, so an Integer item 5 shows "5".
        String label = itemSelectHandler != null ? (String) itemSelectHandler.invoke(t) : null;
        NoOpFunction noOpFunction = this.clickHandler;
        if (noOpFunction != null) {
            noOpFunction.invoke(t);
        }
        TextView textView = itemViewHolder.nameView;
        if (label == null) {
            label = String.valueOf(t);
        }
        textView.setText(label);
        TextView textView2 = itemViewHolder.descriptionView;
        // The description is always cleared and hidden, because rows are reused and only the name
        // is filled.
        textView2.setText("");
        ViewUtils.setVisible(textView2, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with attachToRoot false so that the RecyclerView attaches it itself.
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_item_view, viewGroup, false));
    }
}
