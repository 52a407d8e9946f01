/*
 * Forwards a compound button's checked-state change to the option view's selection-checked
 * callback as a boxed Boolean; nothing happens while no callback is set.
 */
package vallato;

import android.widget.CompoundButton;

import com.ecwid.android.ui.order.orderitem.view.OrderItemOptionSelectionView;

import kotlin.jvm.functions.Function1;

public final class OptionSelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final OrderItemOptionSelectionView optionView;

    public OptionSelectionCheckListener(OrderItemOptionSelectionView orderItemOptionSelectionView) {
        this.optionView = orderItemOptionSelectionView;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The callback is read on every change, so one set after this listener was attached still
        // receives the events.
        Function1 function1 = this.optionView.getSelectionCheckedListener();
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(z));
        }
    }
}
