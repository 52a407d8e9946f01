/*
 * Routes an item click by kind. Kind 0 passes the formatter item to the SelectionAdapter's
 * onItemClick callback. Any other kind binds the view holder's layout through ButtonBinder and
 * then passes the Order item to the adapter's checkbox callback.
 */
package app.orders.filter;

import android.view.View;

import com.ecwid.android.data.orders.objects.Order;

import app.orders5.SelectOrdersAdapter;
import app.search.ButtonBinder;
import orders.filter.FilterOrdersSelectionFormatter;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Payload handed to the callback. Its type must match kind: a FilterOrdersSelectionFormatter
     * for 0 and an Order otherwise.
     */
    public final Object item;

    public MultiClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    ((SelectionAdapter) this.target).onItemClick.invoke((FilterOrdersSelectionFormatter) this.item);
                    return;
                }
            default:
                {
                    SelectOrdersAdapter.SelectOrderViewHolder holder = (SelectOrdersAdapter.SelectOrderViewHolder) this.target;
                    ButtonBinder.bind(holder.layout);
                    holder.adapter.checkboxCallback.invoke((Order) this.item);
                    return;
                }
        }
    }
}
