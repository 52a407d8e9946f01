/*
 * Bundles the views of a card-based editing layout into public final fields: two buttons, an inner
 * card, two dropdowns, a decimal input, a title editor and two text widgets. The constructor
 * stores each argument unchanged and does no null checks, and getRoot returns the outer card held
 * in rootView.
 */
package app.bindings;

import android.view.View;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.TextWidget;
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget;
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget;
import com.ecwid.android.uikit.widgets.editwidgets.EditTitleWidget;
import com.google.android.material.button.MaterialButton;
import ui.LayoutBinding;

public final class DecimalEditBinding implements LayoutBinding {
    public final CardWidget rootView;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final CardWidget card;

    public final DropdownWidget dropdown;

    public final DropdownWidget secondDropdown;

    public final DecimalEditTextWidget decimalEdit;

    public final EditTitleWidget editTitle;

    public final TextWidget firstText;

    public final TextWidget secondText;

    /**
     * Arguments bind by position, and several neighbours share a type: the two buttons, the two
     * dropdowns, the two text widgets, and rootView with card. Swapping two of them compiles but
     * binds the wrong views.
     */
    public DecimalEditBinding(CardWidget rootView,
                              MaterialButton firstButton,
                              MaterialButton secondButton,
                              CardWidget card,
                              DropdownWidget dropdown,
                              DropdownWidget secondDropdown,
                              DecimalEditTextWidget decimalEdit,
                              EditTitleWidget editTitle,
                              TextWidget firstText,
                              TextWidget secondText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.card = card;
        this.dropdown = dropdown;
        this.secondDropdown = secondDropdown;
        this.decimalEdit = decimalEdit;
        this.editTitle = editTitle;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
