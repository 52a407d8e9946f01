/*
 * Collects the order item editor's views in final public fields set only by the public
 * constructor, which performs no lookup or checks. They cover a product view, a name input,
 * decimal widgets for price and custom price, a long widget for quantity, a remove button, and an
 * options container with a spacer above it. getRoot hands out rootView, while
 * fragmentOrderItemCard is a second CardWidget reference.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.ui.order.orderitem.view.OrderItemProductView;
import com.ecwid.android.uikit.widgets.HorizontalSpace;
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget;
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget;
import com.ecwid.android.uikit.widgets.editwidgets.LongEditTextWidget;
import com.google.android.material.button.MaterialButton;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the order item editor's views (fragment_order_item); the card widget is the root.
 */
public final class OrderItemBinding implements ViewBinding {

    @NotNull
    public final CardWidget rootView;

    @NotNull
    public final MaterialButton fragmentOrderItemButtonWidgetRemove;

    @NotNull
    public final CardWidget fragmentOrderItemCard;

    /**
     * Both price fields share the DecimalEditTextWidget type, so swapping them compiles without
     * warning; the constructor takes custom price before price.
     */
    @NotNull
    public final DecimalEditTextWidget fragmentOrderItemCustomPriceWidget;

    @NotNull
    public final DecimalEditTextWidget fragmentOrderItemPriceWidget;

    @NotNull
    public final EditTextWidget fragmentOrderItemEditNameWidget;

    @NotNull
    public final HorizontalSpace fragmentOrderItemOptionsSpaceTop;

    @NotNull
    public final LinearLayout fragmentOrderItemOptionsContainer;

    /**
     * Quantity uses LongEditTextWidget while both prices use DecimalEditTextWidget, so quantity
     * and price inputs are different widget types.
     */
    @NotNull
    public final LongEditTextWidget fragmentOrderItemQuantityWidget;

    @NotNull
    public final OrderItemProductView fragmentOrderItemProductView;

    /**
     * Ten parameters, several sharing a type (two CardWidgets, two DecimalEditTextWidgets);
     * callers must keep this exact order because a positional swap still compiles.
     */
    public OrderItemBinding(
            @NotNull CardWidget rootView,
            @NotNull MaterialButton fragmentOrderItemButtonWidgetRemove,
            @NotNull CardWidget fragmentOrderItemCard,
            @NotNull DecimalEditTextWidget fragmentOrderItemCustomPriceWidget,
            @NotNull DecimalEditTextWidget fragmentOrderItemPriceWidget,
            @NotNull EditTextWidget fragmentOrderItemEditNameWidget,
            @NotNull HorizontalSpace fragmentOrderItemOptionsSpaceTop,
            @NotNull LinearLayout fragmentOrderItemOptionsContainer,
            @NotNull LongEditTextWidget fragmentOrderItemQuantityWidget,
            @NotNull OrderItemProductView fragmentOrderItemProductView
    ) {
        this.rootView = rootView;
        this.fragmentOrderItemButtonWidgetRemove = fragmentOrderItemButtonWidgetRemove;
        this.fragmentOrderItemCard = fragmentOrderItemCard;
        this.fragmentOrderItemCustomPriceWidget = fragmentOrderItemCustomPriceWidget;
        this.fragmentOrderItemPriceWidget = fragmentOrderItemPriceWidget;
        this.fragmentOrderItemEditNameWidget = fragmentOrderItemEditNameWidget;
        this.fragmentOrderItemOptionsSpaceTop = fragmentOrderItemOptionsSpaceTop;
        this.fragmentOrderItemOptionsContainer = fragmentOrderItemOptionsContainer;
        this.fragmentOrderItemQuantityWidget = fragmentOrderItemQuantityWidget;
        this.fragmentOrderItemProductView = fragmentOrderItemProductView;
    }

    /**
     * Typed as View; use the rootView field for CardWidget methods.
     */
    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
