/*
 * Forwards clicks to the product view's onSecondActionClick callback; with no callback set the
 * click is ignored.
 */
package vallato;

import android.view.View;

import com.ecwid.android.ui.order.orderitem.view.OrderItemProductView;

import kotlin.jvm.functions.Function0;

public final class ProductSecondActionClickListener implements View.OnClickListener {
    public final OrderItemProductView productView;

    public ProductSecondActionClickListener(OrderItemProductView orderItemProductView) {
        this.productView = orderItemProductView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The field is read per click, so a callback replaced after this listener was attached
        // takes effect on the next click.
        Function0 function0 = this.productView.onSecondActionClick;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
