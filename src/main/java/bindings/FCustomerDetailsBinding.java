/*
 * Holds the details form's root and ten children as public final fields, and keeps the contact
 * buttons as a nested ButtonsBinding rather than as views. Callers reach a contact container in
 * two steps, first detailsCustomerButtonsInclude and then a container field, and ContentBinding
 * adds a third step above this one. Everything is set once in the constructor, and getRoot returns
 * the root layout.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.TextWidget;
import com.ecwid.android.uikit.widgets.HorizontalSpace;
import com.ecwid.android.uikit.widgets.TextViewSectionWidget;
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget;
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget;
import com.ecwid.android.uikit.widgets.editwidgets.EditTitleWidget;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the customer details form: name, email, phone, group, shipping info, the order
 * total and the contact buttons.
 */
public final class FCustomerDetailsBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    /**
     * Typed as a plain View, so the class places no restriction on what kind of view the focus
     * holder is.
     */
    @NotNull
    public final View customerDetailsFocusHolder;

    @NotNull
    public final TextWidget customerDetailsOrdersSum;

    /**
     * This is a binding, not a view, and its own getRoot gives the buttons' root.
     */
    @NotNull
    public final ButtonsBinding detailsCustomerButtonsInclude;

    /**
     * detailsCustomerEmail and detailsCustomerPhone are both EditTextWidget and are separated in
     * the constructor by the group and name widgets, so only position tells them apart.
     */
    @NotNull
    public final EditTextWidget detailsCustomerEmail;

    @NotNull
    public final DropdownWidget detailsCustomerGroup;

    @NotNull
    public final EditTitleWidget detailsCustomerName;

    @NotNull
    public final EditTextWidget detailsCustomerPhone;

    @NotNull
    public final TextViewSectionWidget detailsShippingInfo;

    /**
     * ordersButton and ordersButtonSpace are separate fields, and the class does not tie their
     * state together.
     */
    @NotNull
    public final MaterialButton ordersButton;

    @NotNull
    public final HorizontalSpace ordersButtonSpace;

    /**
     * Apart from the View parameter, which accepts any view, the two EditTextWidget arguments are
     * the only repeated type, so they are the most likely to be swapped without notice.
     */
    public FCustomerDetailsBinding(
            @NotNull LinearLayout rootView,
            @NotNull View customerDetailsFocusHolder,
            @NotNull TextWidget customerDetailsOrdersSum,
            @NotNull ButtonsBinding detailsCustomerButtonsInclude,
            @NotNull EditTextWidget detailsCustomerEmail,
            @NotNull DropdownWidget detailsCustomerGroup,
            @NotNull EditTitleWidget detailsCustomerName,
            @NotNull EditTextWidget detailsCustomerPhone,
            @NotNull TextViewSectionWidget detailsShippingInfo,
            @NotNull MaterialButton ordersButton,
            @NotNull HorizontalSpace ordersButtonSpace
    ) {
        this.rootView = rootView;
        this.customerDetailsFocusHolder = customerDetailsFocusHolder;
        this.customerDetailsOrdersSum = customerDetailsOrdersSum;
        this.detailsCustomerButtonsInclude = detailsCustomerButtonsInclude;
        this.detailsCustomerEmail = detailsCustomerEmail;
        this.detailsCustomerGroup = detailsCustomerGroup;
        this.detailsCustomerName = detailsCustomerName;
        this.detailsCustomerPhone = detailsCustomerPhone;
        this.detailsShippingInfo = detailsShippingInfo;
        this.ordersButton = ordersButton;
        this.ordersButtonSpace = ordersButtonSpace;
    }

    @NotNull
    @Override
    public View getRoot() {
        // Returns the root layout, not the nested buttons' root.
        return rootView;
    }
}
