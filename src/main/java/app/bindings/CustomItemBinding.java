/*
 * Holds the custom item form's card and its three inputs for name, price and quantity. The caller
 * supplies each one, and each is stored in a final field.
 */
package app.bindings;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget;
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget;
import com.ecwid.android.uikit.widgets.editwidgets.LongEditTextWidget;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_custom_item layout's views.
 */
public final class CustomItemBinding implements ViewBinding {

    /**
     * Public here, unlike in the coupon bindings, so callers can read the root either through this
     * field or through getRoot.
     */
    @NotNull
    public final CardWidget rootView;

    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final EditTextWidget nameWidget;

    @NotNull
    public final DecimalEditTextWidget priceWidget;

    @NotNull
    public final LongEditTextWidget quantityWidget;

    public CustomItemBinding(
            @NotNull CardWidget rootView,
            @NotNull CardWidget cardWidget,
            @NotNull EditTextWidget nameWidget,
            @NotNull DecimalEditTextWidget priceWidget,
            @NotNull LongEditTextWidget quantityWidget
    ) {
        this.rootView = rootView;
        this.cardWidget = cardWidget;
        this.nameWidget = nameWidget;
        this.priceWidget = priceWidget;
        this.quantityWidget = quantityWidget;
    }

    /**
     * Declares CardWidget as the return type, narrowing View, so callers can use card methods
     * without a cast.
     */
    @NotNull
    @Override
    public CardWidget getRoot() {
        return rootView;
    }
}
