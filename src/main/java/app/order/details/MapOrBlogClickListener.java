/*
 * One tap handler serves two screens, chosen by type. Type 0, on an order details screen, sends a
 * map request for the order's shipping address. Any other type, on the orders list, opens the
 * start-selling blog.
 */
package app.order.details;

import android.view.View;

import app.api.AnalyticsTracker;
import com.ecwid.android.data.orders.objects.Order;
import com.ecwid.android.data.orders.objects.PersonInfo;
import com.ecwid.android.ui.order.MapCoordinates;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;
import com.ecwid.android.ui.orders.OrdersFragment;
import com.ecwid.android.ui.skeleton.fragment.AbsEditableFragment;
import orderevents.OrderDetails;
import ui.orderdetails.OrderDetailsPresenter;

import di4.ShippingAddressEvent;

public final class MapOrBlogClickListener implements View.OnClickListener {
    /**
     * type selects the branch in onClick; it must agree with the fragment's class, or the cast
     * there throws ClassCastException.
     */
    public final int type;
    public final AbsEditableFragment fragment;

    public MapOrBlogClickListener(AbsEditableFragment absEditableFragment, int i) {
        this.type = i;
        this.fragment = absEditableFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this.fragment;
                OrderDetailsPresenter presenter = orderDetailsFragment.getPresenter();
                OrderDetails orderDetails = presenter.order;
                if (orderDetails != null) {
                    Order order = orderDetails.getOrder();
                    if (order != null) {
                        PersonInfo personInfo = order.shippingPerson;
                        if (personInfo != null) {
                            // The coordinates are the ones the presenter holds at tap time and are
                            // passed along unchanged.
                            MapCoordinates mapCoordinates = presenter.mapCoordinates;
                            AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                            // The event bundles the shipping person, the coordinates and a true
                            // flag; AnalyticsTracker.send dispatches it.
                            ShippingAddressEvent mapRequest = new ShippingAddressEvent(personInfo, mapCoordinates, true);
                            analyticsTracker.getClass();
                            AnalyticsTracker.send(mapRequest);
                            return;
                        }
                        // Missing details, order or shipping person each end the tap silently.
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any type other than 0, such as 1, takes this branch.
                OrdersFragment ordersFragment = (OrdersFragment) this.fragment;
                ordersFragment.screenNavigator.openStartSellingBlog();
                return;
        }
    }
}
