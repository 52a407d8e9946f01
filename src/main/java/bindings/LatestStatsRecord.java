/*
 * Wraps four views of one screen that already exist, a CardWidget root and three LinearLayout
 * containers, as public final fields. The constructor takes them by position, and getRoot returns
 * the root card that a host attaches as the screen's view.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the product shipping option screen's views. The root card widget is also the screen's card widget.
 */
public final class LatestStatsRecord implements ViewBinding {

    @NotNull
    public final CardWidget rootView;

    /**
     * Held apart from rootView although documented as the same widget; the constructor accepts any
     * CardWidget here without comparing the two.
     */
    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final LinearLayout fixedRateContainer;

    @NotNull
    public final LinearLayout freeShippingContainer;

    @NotNull
    public final LinearLayout globalRatesContainer;

    /**
     * The three containers share the LinearLayout type, so argument order alone decides which
     * field gets which container.
     */
    public LatestStatsRecord(
            @NotNull CardWidget rootView,
            @NotNull CardWidget cardWidget,
            @NotNull LinearLayout fixedRateContainer,
            @NotNull LinearLayout freeShippingContainer,
            @NotNull LinearLayout globalRatesContainer
    ) {
        this.rootView = rootView;
        this.cardWidget = cardWidget;
        this.fixedRateContainer = fixedRateContainer;
        this.freeShippingContainer = freeShippingContainer;
        this.globalRatesContainer = globalRatesContainer;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
