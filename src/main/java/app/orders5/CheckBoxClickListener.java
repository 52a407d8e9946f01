package app.orders5;

import android.view.View;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final SelectOrdersAdapter.SelectOrderViewHolder viewHolder;

    public CheckBoxClickListener(SelectOrdersAdapter.SelectOrderViewHolder selectOrderViewHolder) {
        this.viewHolder = selectOrderViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Routes taps on the checkbox through the container's listener, so both take one selection
        // path.
        this.viewHolder.checkboxContainer.performClick();
    }
}
