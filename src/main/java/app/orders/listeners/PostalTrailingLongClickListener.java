package app.orders.listeners;

import android.view.View;

import androidx.fragment.app.g0_2;

import com.ecwid.android.orders.view.OrderPostalView;

import app.transition2.ViewUtils;

public final class PostalTrailingLongClickListener implements View.OnLongClickListener{

    public final OrderPostalView view;

    public PostalTrailingLongClickListener(OrderPostalView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View view) {
        // trackingLongClick is captured at this moment and passed to flashSelected with
        // selectItemDelay; the event is always consumed.
        ViewUtils.flashSelected(view, new g0_2(this.view.trackingLongClick, 1),
                this.view.selectItemDelay);

        return true;
    }
}
