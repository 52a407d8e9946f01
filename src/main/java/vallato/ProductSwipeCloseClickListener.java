/*
 * On click, runs the product view's remove-button callback if one is set and then closes the
 * view's swipe layout, folding the row's swipe actions back.
 */
package vallato;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.ecwid.android.ui.order.orderitem.view.OrderItemProductView;

import kotlin.jvm.functions.Function0;

public final class ProductSwipeCloseClickListener implements View.OnClickListener {
    public final OrderItemProductView productView;

    public ProductSwipeCloseClickListener(OrderItemProductView orderItemProductView) {
        this.productView = orderItemProductView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderItemProductView orderItemProductView = this.productView;
        // The callback runs before close(), so it sees the swipe layout still open.
        Function0 function0 = orderItemProductView.getOnRemoveButtonClick();
        if (function0 != null) {
            function0.invoke();
        }
        SwipeLayout swipeLayout = orderItemProductView.swipeLayout;
        if (swipeLayout == null) {
            swipeLayout = null;
        }
        swipeLayout.close();
    }
}
