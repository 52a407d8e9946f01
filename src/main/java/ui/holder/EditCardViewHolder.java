/*
 * Holds view references for the editable card. These are the root CardWidget, edit fields for
 * title, price, weight and stock, error labels, dividers, ribbon and visibility switches, a
 * content section, and the add, cancel and delete buttons. The constructor sets every reference
 * and none changes afterwards. getRoot exposes the card so the class can serve as a ViewBinding.
 */
package ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.OneLineEditView;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.uikit.widgets.SilentSwitchCompat;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class EditCardViewHolder implements ViewBinding {
    public final CardWidget rootView;

    public final MaterialButton addButton;

    public final MaterialButton cancelButton;

    public final LinearLayout buttonsContainer;

    public final View contentDivider;

    public final View footerDivider;

    /**
     * Only the title has both an edit field and an error label here. Subtitle and SKU have error
     * labels and dividers but no edit field reference.
     */
    public final OneLineEditView titleEdit;

    public final TextView titleErrorView;

    public final View subtitleDivider;

    public final TextView subtitleErrorView;

    public final View skuDivider;

    public final TextView skuErrorView;

    public final View weightDivider;

    public final SectionWithLinearContentView sectionView;

    public final OneLineEditView priceEdit;

    public final OneLineView ribbonView;

    public final SilentSwitchCompat ribbonSwitch;

    public final MaterialButton deleteButton;

    public final OneLineEditView stockEdit;

    public final SilentSwitchCompat visibleSwitch;

    public final OneLineEditView weightEdit;

    /**
     * The parameters are ordered differently from the field declarations, and many share a type:
     * MaterialButton, View, TextView, OneLineEditView. Swapped arguments therefore compile but
     * bind the wrong widget. For example, cancelButton comes before deleteButton, addButton is the
     * fifth argument, and footerDivider is second to last.
     */
    public EditCardViewHolder(CardWidget rootView,
            MaterialButton cancelButton, MaterialButton deleteButton,
            LinearLayout buttonsContainer, MaterialButton addButton,
            View contentDivider, OneLineEditView titleEdit,
            TextView titleErrorView, View subtitleDivider,
            TextView subtitleErrorView, View skuDivider,
            TextView skuErrorView, OneLineView ribbonView,
            SilentSwitchCompat ribbonSwitch, OneLineEditView priceEdit,
            OneLineEditView weightEdit, View weightDivider,
            OneLineEditView stockEdit, SectionWithLinearContentView sectionView,
            View footerDivider, SilentSwitchCompat visibleSwitch) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.buttonsContainer = buttonsContainer;
        this.addButton = addButton;
        this.contentDivider = contentDivider;
        this.titleEdit = titleEdit;
        this.titleErrorView = titleErrorView;
        this.subtitleDivider = subtitleDivider;
        this.subtitleErrorView = subtitleErrorView;
        this.skuDivider = skuDivider;
        this.skuErrorView = skuErrorView;
        this.ribbonView = ribbonView;
        this.ribbonSwitch = ribbonSwitch;
        this.priceEdit = priceEdit;
        this.weightEdit = weightEdit;
        this.weightDivider = weightDivider;
        this.stockEdit = stockEdit;
        this.sectionView = sectionView;
        this.footerDivider = footerDivider;
        this.visibleSwitch = visibleSwitch;
    }

    /**
     * Returns rootView, the CardWidget passed first to the constructor, which the inflating code
     * attaches as this binding's root.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
