/*
 * Holds a card root, a separate card widget field, a focus holder, and a text input together with
 * its layout, all set once. getRoot returns the card root.
 */
package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the edit-fields screen's views (fragment_edit_fields). The root is the card widget itself.
 */
public final class FragmentEditFieldsBinding implements ViewBinding {

    @NotNull
    public final CardWidget rootView;

    @NotNull
    public final CardWidget cardWidget;

    /**
     * Typed as a plain View, so any view can fill this slot.
     */
    @NotNull
    public final View focusHolder;

    /**
     * The edit text and its input layout are separate fields, and the class does not check that
     * one sits inside the other.
     */
    @NotNull
    public final TextInputEditText textInputEditText;

    @NotNull
    public final TextInputLayout textInputLayout;

    /**
     * rootView and cardWidget share a type and come first and second, so swapping them still
     * compiles.
     */
    public FragmentEditFieldsBinding(
            @NotNull CardWidget rootView,
            @NotNull CardWidget cardWidget,
            @NotNull View focusHolder,
            @NotNull TextInputEditText textInputEditText,
            @NotNull TextInputLayout textInputLayout
    ) {
        this.rootView = rootView;
        this.cardWidget = cardWidget;
        this.focusHolder = focusHolder;
        this.textInputEditText = textInputEditText;
        this.textInputLayout = textInputLayout;
    }

    @NotNull
    @Override
    public View getRoot() {
        // Returns rootView.
        return rootView;
    }
}
