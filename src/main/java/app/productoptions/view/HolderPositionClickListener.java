package app.productoptions.view;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.productoptions.view.ProductOptionValuesAdapter.ProductOptionValueViewHolder;

public final class HolderPositionClickListener implements View.OnClickListener {
    public final ProductOptionValueViewHolder holder;

    public HolderPositionClickListener(ProductOptionValueViewHolder holder)
    {
        this.holder = holder;
    }

    /**
     * Reports the value at the adapter position at click time, not at bind time. While the holder
     * is being removed it has no position (RecyclerView.NO_POSITION) and the click is dropped.
     */
    public final void onClick(View view)
    {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            holder.callbacks.invoke(((ProductOptionValuesAdapter) holder.getBindingAdapter()).values.get(position));
        }
    }
}
