/*
 * Keeps a private card root and exposes the note editor and a separate card widget field, so
 * getRoot is the only way to reach the root.
 */
package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the coupon private note layout's views (fragment_discount_private_note).
 */
public final class FragmentDiscountPrivateNoteBinding implements ViewBinding {

    /**
     * Private, unlike cardWidget, so outside code that wants the root must call getRoot.
     */
    @NotNull
    private final CardWidget rootView;

    @NotNull
    public final EditTextWidget fragmentDiscountCouponEditTextWidgetPrivateNote;

    @NotNull
    public final CardWidget cardWidget;

    /**
     * rootView and cardWidget are both CardWidget and come first and third in the list, so
     * swapping them still compiles.
     */
    public FragmentDiscountPrivateNoteBinding(
            @NotNull CardWidget rootView,
            @NotNull EditTextWidget fragmentDiscountCouponEditTextWidgetPrivateNote,
            @NotNull CardWidget cardWidget
    ) {
        this.rootView = rootView;
        this.fragmentDiscountCouponEditTextWidgetPrivateNote = fragmentDiscountCouponEditTextWidgetPrivateNote;
        this.cardWidget = cardWidget;
    }

    @NotNull
    @Override
    public View getRoot() {
        // Returns the private root.
        return rootView;
    }
}
