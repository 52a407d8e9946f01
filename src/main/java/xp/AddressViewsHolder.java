/*
 * Holds six views of one inflated layout as final fields, each set once by the constructor and
 * never reassigned. As a ViewBinding it lets generic binding code reach the layout's top view
 * through getRoot. Nothing here inflates or finds views, so the caller builds it from views it
 * already has.
 */
package xp;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.uikit.widgets.SectionHeaderWidget;
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_order_address layout's views.
 */
public final class AddressViewsHolder implements ViewBinding {

    /**
     * getRoot returns this view. It has the same type as cardWidget, but the two are separate
     * fields and may hold different views.
     */
    @NotNull
    public final CardWidget rootView;

    @NotNull
    public final MaterialButton deleteButton;

    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final EditTextWidget phoneInput;

    @NotNull
    public final LinearLayout section;

    @NotNull
    public final SectionHeaderWidget sectionHeader;

    public AddressViewsHolder(
            @NotNull CardWidget rootView,
            @NotNull MaterialButton deleteButton,
            @NotNull CardWidget cardWidget,
            @NotNull EditTextWidget phoneInput,
            @NotNull LinearLayout section,
            @NotNull SectionHeaderWidget sectionHeader
    ) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.cardWidget = cardWidget;
        this.phoneInput = phoneInput;
        this.section = section;
        this.sectionHeader = sectionHeader;
    }

    @NotNull
    @Override
    public CardWidget getRoot() {
        return rootView;
    }
}
