/*
 * Groups the order direction screen's LinearLayout root with a map view, a card widget and a
 * nested BottomSheetDirectionBinding, all supplied by the caller.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.general.base.views.CardWidget;
import com.google.android.gms.maps.MapView;
import databinding.BottomSheetDirectionBinding;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the order direction screen's views (fragment_order_direction): the map, the card and the directions sheet.
 */
public final class FragmentOrderDirectionBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    /**
     * A whole binding rather than a view, so the sheet's own views are reached through that
     * object, not through fields of this class.
     */
    @NotNull
    public final BottomSheetDirectionBinding bottomSheetDirection;

    @NotNull
    public final CardWidget cardWidget;

    /**
     * This class only holds the MapView. Any lifecycle calls the maps library expects it to
     * receive must come from the screen that owns the binding.
     */
    @NotNull
    public final MapView mapView;

    public FragmentOrderDirectionBinding(
            @NotNull LinearLayout rootView,
            @NotNull BottomSheetDirectionBinding bottomSheetDirection,
            @NotNull CardWidget cardWidget,
            @NotNull MapView mapView
    ) {
        this.rootView = rootView;
        this.bottomSheetDirection = bottomSheetDirection;
        this.cardWidget = cardWidget;
        this.mapView = mapView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
