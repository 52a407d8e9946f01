/*
 * Keeps the views of one wholesale price entry inside a card: a price editor, a quantity editor
 * and a delete button. Nothing is looked up here. The caller passes views it has already found,
 * and getRoot returns rootView.
 */
package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget;
import com.ecwid.android.uikit.widgets.editwidgets.LongEditTextWidget;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the wholesale price editor's views. The root card widget is also the screen's card widget.
 */
public final class WholesalePriceBinding implements ViewBinding {

    @NotNull
    public final CardWidget rootView;

    @NotNull
    public final MaterialButton deleteButton;

    @NotNull
    public final CardWidget cardWidget;

    /**
     * The price editor is a DecimalEditTextWidget and the quantity editor a LongEditTextWidget, so
     * each value is read through its own widget type.
     */
    @NotNull
    public final DecimalEditTextWidget priceWidget;

    @NotNull
    public final LongEditTextWidget quantityWidget;

    public WholesalePriceBinding(
            @NotNull CardWidget rootView,
            @NotNull MaterialButton deleteButton,
            @NotNull CardWidget cardWidget,
            @NotNull DecimalEditTextWidget priceWidget,
            @NotNull LongEditTextWidget quantityWidget
    ) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.cardWidget = cardWidget;
        this.priceWidget = priceWidget;
        this.quantityWidget = quantityWidget;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
