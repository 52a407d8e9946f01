package applist;

import arguments.ArgumentProperty;
import arguments.BooleanArgument;

import com.ecwid.android.data.orders.objects.PersonInfo;
import com.ecwid.android.feature.order.direction.ui.OrderDirectionFragment;
import com.ecwid.android.ui.order.MapCoordinates;

import kotlin.reflect.KProperty;

import app.mvi.StateViewModel;

import screen.ScreenEvent;
import screen.ScreenListener;

public final class DirectionsArgsListener implements ScreenListener
{
    public final OrderDirectionFragment fragment;

    /**
     * On each screen event, rereads the fragment's arguments and pushes them into view model
     * state.
     */
    @Override
    public final void onScreenEvent(ScreenEvent event)
    {
        OrderDirectionFragment.Companion companion = OrderDirectionFragment.Companion;
        OrderDirectionFragment fragment = this.fragment;
        StateViewModel viewModel = fragment.getViewModel();

        KProperty<Object>[] propertyRefs = OrderDirectionFragment.propertyRefs;

        KProperty<Object> shippingPersonInfoProperty = propertyRefs[1];
        ArgumentProperty shippingPersonInfoDelegate = fragment.shippingPersonInfo;
        // A stored argument of another type throws ClassCastException here.
        PersonInfo personInfo = (PersonInfo) shippingPersonInfoDelegate.read(fragment.getArguments(), shippingPersonInfoDelegate.key);

        KProperty<Object> isLocalProperty = propertyRefs[0];
        BooleanArgument isLocalArgument = fragment.isLocalShipping;
        // Unboxing throws NullPointerException if the read returns null.
        boolean isLocal = (Boolean) isLocalArgument.read(fragment.getArguments(), isLocalArgument.key);

        KProperty<Object> destCoordinatesProperty = propertyRefs[2];
        ArgumentProperty destCoordinatesDelegate = fragment.destCoordinates;
        MapCoordinates destCoordinates = (MapCoordinates) destCoordinatesDelegate.read(fragment.getArguments(), destCoordinatesDelegate.key);

        // The values are captured now; later argument changes need another screen event to reach
        // state.
        CoordinatesUpdater lambdaImpl = new CoordinatesUpdater(personInfo, destCoordinates, isLocal);
        viewModel.updateState(lambdaImpl);
    }

    public DirectionsArgsListener(OrderDirectionFragment fragment)
    {
        this.fragment = fragment;
    }
}
