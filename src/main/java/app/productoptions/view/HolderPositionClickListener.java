package app.productoptions.view;

import android.view.View;

import app.productoptions.view.ProductOptionValuesAdapter.ProductOptionValueViewHolder;

public final class HolderPositionClickListener implements View.OnClickListener {
    public final ProductOptionValueViewHolder holder;

    public HolderPositionClickListener(ProductOptionValueViewHolder holder)
    {
        this.holder = holder;
    }

    /**
     * Reports the adapter position at click time, not at bind time. It can be
     * RecyclerView.NO_POSITION while the holder is being removed.
     */
    public final void onClick(View view)
    {
        holder.callbacks.invoke(holder.getAdapterPosition());
    }
}
