/*
 * Holds a card root, an add button, a separate card widget field and three input widgets, all
 * assigned once, and getRoot returns the card root.
 */
package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget;
import com.ecwid.android.uikit.widgets.editwidgets.EditTitleWidget;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the f_customer_creation layout's views; the card is the layout's root.
 */
public final class CustomerCreationBinding implements ViewBinding {

    /**
     * Typed as CardWidget, so getRoot hands out a card rather than a plain layout.
     */
    @NotNull
    public final CardWidget rootView;

    @NotNull
    public final MaterialButton addButton;

    /**
     * Kept apart from rootView, and nothing here checks whether the two point at the same card.
     */
    @NotNull
    public final CardWidget cardWidget;

    /**
     * emailWidget and phoneWidget are both EditTextWidget, and the constructor takes email, then
     * name, then phone, so only position keeps the two text widgets apart.
     */
    @NotNull
    public final EditTextWidget emailWidget;

    @NotNull
    public final EditTitleWidget nameWidget;

    @NotNull
    public final EditTextWidget phoneWidget;

    public CustomerCreationBinding(
            @NotNull CardWidget rootView,
            @NotNull MaterialButton addButton,
            @NotNull CardWidget cardWidget,
            @NotNull EditTextWidget emailWidget,
            @NotNull EditTitleWidget nameWidget,
            @NotNull EditTextWidget phoneWidget
    ) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.cardWidget = cardWidget;
        this.emailWidget = emailWidget;
        this.nameWidget = nameWidget;
        this.phoneWidget = phoneWidget;
    }

    @NotNull
    @Override
    public View getRoot() {
        // Returns rootView, not cardWidget.
        return rootView;
    }
}
