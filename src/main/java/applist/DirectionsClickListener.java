/*
 * Click handler for the directions action on the order directions screen. It logs the tap through
 * the view model's logger and records a get_directions screen event on ORDER_DETAILS_MAP with no
 * extra parameters. It then reads the destination coordinates and shipping person from the view
 * model's current state and navigates to a DirectionsDestination built from them.
 */
package applist;

import app.analytics.Analytics2;
import app.analytics.Screen2;

import android.view.View;

import com.ecwid.android.data.orders.objects.PersonInfo;
import com.ecwid.android.feature.order.direction.ui.OrderDirectionFragment;
import com.ecwid.android.ui.order.MapCoordinates;

import kotlin.Pair;

import logging.Logger2;

import navigation.Navigator;

import orderdirection.DirectionsDestination;

public final class DirectionsClickListener implements View.OnClickListener
{
    public final OrderDirectionFragment fragment;

    @Override
    public final void onClick(View view)
    {
        OrderDirectionFragment.Companion companion = OrderDirectionFragment.Companion;
        OrderDirectionFragment fragment = this.fragment;
        OrderDirectionViewModel vm = fragment.getViewModel();

        Logger2 logger = vm.analytics;
        logger.log("onNavigationDirectionsBottomSheet");

        Screen2 screen = Screen2.ORDER_DETAILS_MAP;
        Pair[] params = new Pair[0];
        Analytics2.trackScreenEvent(screen,
            "get_directions", params);

        // State is read at click time, so it reflects the most recent update.
        MapCoordinates coords = vm.getState().getDestCoordinates();
        PersonInfo info = vm.getState().getShippingPersonInfo();

        Navigator navigator = Navigator.INSTANCE;

        // The third argument is fixed at false on this path.
        DirectionsDestination destination = new DirectionsDestination(info, coords, false);

        Navigator.navigate(destination);
    }

    public DirectionsClickListener(OrderDirectionFragment fragment)
    {
        this.fragment = fragment;
    }
}
