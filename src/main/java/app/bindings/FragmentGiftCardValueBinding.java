/*
 * Collects the gift card value screen's views into typed final fields. These are delete and set
 * default buttons, a decimal price editor, a default label and a price error text, under a
 * CardWidget root returned by getRoot. The constructor stores each argument as given and performs
 * no lookup or null check.
 */
package app.bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.TextWidget;
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the gift card value screen's views. The root card widget is also the screen's card widget.
 */
public final class FragmentGiftCardValueBinding implements ViewBinding {

    @NotNull
    public final CardWidget rootView;

    @NotNull
    public final MaterialButton fragmentGiftCardValueButtonWidgetDelete;

    @NotNull
    public final MaterialButton fragmentGiftCardValueButtonWidgetSetDefault;

    /**
     * Passed in separately from rootView, and the constructor does not tie the two together.
     * Whether both name one card depends only on what the caller passes.
     */
    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final DecimalEditTextWidget fragmentGiftCardValueEditTextPrice;

    @NotNull
    public final TextWidget fragmentGiftCardValueTextWidgetDefault;

    /**
     * Kept apart from the price editor, and the binding links nothing between them, so showing or
     * clearing this error is up to the caller.
     */
    @NotNull
    public final TextWidget fragmentGiftCardValueTextWidgetErrorPrice;

    /**
     * Parameters come in same-typed pairs (two buttons, two cards, two text widgets), so a swapped
     * pair still compiles. The order must follow the declared list exactly.
     */
    public FragmentGiftCardValueBinding(
            @NotNull CardWidget rootView,
            @NotNull MaterialButton fragmentGiftCardValueButtonWidgetDelete,
            @NotNull MaterialButton fragmentGiftCardValueButtonWidgetSetDefault,
            @NotNull CardWidget cardWidget,
            @NotNull DecimalEditTextWidget fragmentGiftCardValueEditTextPrice,
            @NotNull TextWidget fragmentGiftCardValueTextWidgetDefault,
            @NotNull TextWidget fragmentGiftCardValueTextWidgetErrorPrice
    ) {
        this.rootView = rootView;
        this.fragmentGiftCardValueButtonWidgetDelete = fragmentGiftCardValueButtonWidgetDelete;
        this.fragmentGiftCardValueButtonWidgetSetDefault = fragmentGiftCardValueButtonWidgetSetDefault;
        this.cardWidget = cardWidget;
        this.fragmentGiftCardValueEditTextPrice = fragmentGiftCardValueEditTextPrice;
        this.fragmentGiftCardValueTextWidgetDefault = fragmentGiftCardValueTextWidgetDefault;
        this.fragmentGiftCardValueTextWidgetErrorPrice = fragmentGiftCardValueTextWidgetErrorPrice;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
