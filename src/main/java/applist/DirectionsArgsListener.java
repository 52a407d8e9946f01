/*
 * Map-ready callback for the order directions screen. When the GoogleMap is available, it takes
 * the fragment's view model and argument bundle and reads the shipping person, the local-shipping
 * flag and the destination coordinates. It then hands all three to the view model as a single
 * state update.
 */
package applist;

import android.os.Bundle;

import arguments.ArgumentProperty;
import arguments.BooleanArgument;

import com.ecwid.android.data.orders.objects.PersonInfo;
import com.ecwid.android.feature.order.direction.ui.OrderDirectionFragment;
import com.ecwid.android.ui.order.MapCoordinates;

import app.mvi.StateViewModel;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class DirectionsArgsListener implements OnMapReadyCallback
{
    public final OrderDirectionFragment fragment;

    /**
     * Once the map is ready, rereads the fragment's arguments (under the keys of its argument
     * delegates) and pushes them into view model state.
     */
    @Override
    public final void onMapReady(GoogleMap map)
    {
        OrderDirectionFragment fragment = this.fragment;
        StateViewModel viewModel = fragment.getViewModel();
        Bundle arguments = fragment.getArguments();

        // Each key string goes both to the delegate's constructor and to read, so the two must be
        // changed together.
        PersonInfo personInfo = new ArgumentProperty<PersonInfo>("extra_shipping_person").read(arguments, "extra_shipping_person");

        boolean isLocal = new BooleanArgument("extra_local_shipping", false).read(arguments, "extra_local_shipping");

        MapCoordinates destCoordinates = new ArgumentProperty<MapCoordinates>("extra_dest_map_coords").read(arguments, "extra_dest_map_coords");

        // The updater takes the person, then the coordinates, then the flag, which is a different
        // order from the reads above.
        CoordinatesUpdater lambdaImpl = new CoordinatesUpdater(personInfo, destCoordinates, isLocal);
        viewModel.updateState(lambdaImpl);
    }

    public DirectionsArgsListener(OrderDirectionFragment fragment)
    {
        this.fragment = fragment;
    }
}
