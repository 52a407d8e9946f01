/*
 * Holds ready-made references to the customer info screen's views. They come in through the
 * constructor and are exposed as public final fields, and getRoot returns the NestedScrollView at
 * the top. The class does no inflation or id lookup; it only stores what its caller supplies.
 * Among the views are three icon buttons, a contacts RecyclerView, two switches, a note text view,
 * an address view, and two ConstraintLayout groups that govern the visibility of the views they
 * reference.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.ui.widgets.OrderAddressView;
import com.ecwid.android.uikit.widgets.IconButton;
import com.ecwid.android.uikit.widgets.SilentSwitchCompat;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the customer info page's views (fragment_customer_info); the scroll view is the root.
 */
public final class FragmentCustomerInfoBinding implements ViewBinding {

    /**
     * Returned by getRoot and also public. It has the same type as fragmentCustomerInfoScrollView
     * but is a separate field, filled by whatever view the caller passes.
     */
    @NotNull
    public final NestedScrollView rootView;

    @NotNull
    public final View fragmentCustomerInfoAddToContactsDivider;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so setting it
     * on this group shows or hides those views together rather than one by one.
     */
    @NotNull
    public final Group fragmentCustomerInfoAddToContactsGroup;

    @NotNull
    public final IconButton fragmentCustomerInfoCall;

    @NotNull
    public final RecyclerView fragmentCustomerInfoContacts;

    @NotNull
    public final OneLineView fragmentCustomerInfoContactsVatId;

    /**
     * A distinct field from rootView even though both are NestedScrollView; the constructor does
     * not require them to be the same instance.
     */
    @NotNull
    public final NestedScrollView fragmentCustomerInfoScrollView;

    @NotNull
    public final OneLineView fragmentCustomerInfoGroup;

    @NotNull
    public final IconButton fragmentCustomerInfoMail;

    @NotNull
    public final SilentSwitchCompat fragmentCustomerInfoMarketing;

    @NotNull
    public final IconButton fragmentCustomerInfoMessage;

    @NotNull
    public final View fragmentCustomerInfoNoteDivider;

    /**
     * Typed as TextView despite the EditText in its name, so only TextView members are reachable
     * without a cast.
     */
    @NotNull
    public final TextView fragmentCustomerInfoNoteEditText;

    @NotNull
    public final OrderAddressView fragmentCustomerInfoShippingAddress;

    @NotNull
    public final SilentSwitchCompat fragmentCustomerInfoTaxes;

    @NotNull
    public final View fragmentCustomerInfoVatIdDivider;

    /**
     * Works the same way as the add-to-contacts group: its visibility carries over to every view
     * it references. The VAT id divider is held as its own field so it can also be reached
     * directly.
     */
    @NotNull
    public final Group fragmentCustomerInfoVatIdGroup;

    /**
     * Many parameters share a type: three View, three IconButton, two SilentSwitchCompat, two
     * Group, two OneLineView and two NestedScrollView. A caller passing any same-typed pair in the
     * wrong order still compiles and wires the wrong views.
     */
    public FragmentCustomerInfoBinding(
            @NotNull NestedScrollView rootView,
            @NotNull View fragmentCustomerInfoAddToContactsDivider,
            @NotNull Group fragmentCustomerInfoAddToContactsGroup,
            @NotNull IconButton fragmentCustomerInfoCall,
            @NotNull RecyclerView fragmentCustomerInfoContacts,
            @NotNull OneLineView fragmentCustomerInfoContactsVatId,
            @NotNull NestedScrollView fragmentCustomerInfoScrollView,
            @NotNull OneLineView fragmentCustomerInfoGroup,
            @NotNull IconButton fragmentCustomerInfoMail,
            @NotNull SilentSwitchCompat fragmentCustomerInfoMarketing,
            @NotNull IconButton fragmentCustomerInfoMessage,
            @NotNull View fragmentCustomerInfoNoteDivider,
            @NotNull TextView fragmentCustomerInfoNoteEditText,
            @NotNull OrderAddressView fragmentCustomerInfoShippingAddress,
            @NotNull SilentSwitchCompat fragmentCustomerInfoTaxes,
            @NotNull View fragmentCustomerInfoVatIdDivider,
            @NotNull Group fragmentCustomerInfoVatIdGroup
    ) {
        this.rootView = rootView;
        this.fragmentCustomerInfoAddToContactsDivider = fragmentCustomerInfoAddToContactsDivider;
        this.fragmentCustomerInfoAddToContactsGroup = fragmentCustomerInfoAddToContactsGroup;
        this.fragmentCustomerInfoCall = fragmentCustomerInfoCall;
        this.fragmentCustomerInfoContacts = fragmentCustomerInfoContacts;
        this.fragmentCustomerInfoContactsVatId = fragmentCustomerInfoContactsVatId;
        this.fragmentCustomerInfoScrollView = fragmentCustomerInfoScrollView;
        this.fragmentCustomerInfoGroup = fragmentCustomerInfoGroup;
        this.fragmentCustomerInfoMail = fragmentCustomerInfoMail;
        this.fragmentCustomerInfoMarketing = fragmentCustomerInfoMarketing;
        this.fragmentCustomerInfoMessage = fragmentCustomerInfoMessage;
        this.fragmentCustomerInfoNoteDivider = fragmentCustomerInfoNoteDivider;
        this.fragmentCustomerInfoNoteEditText = fragmentCustomerInfoNoteEditText;
        this.fragmentCustomerInfoShippingAddress = fragmentCustomerInfoShippingAddress;
        this.fragmentCustomerInfoTaxes = fragmentCustomerInfoTaxes;
        this.fragmentCustomerInfoVatIdDivider = fragmentCustomerInfoVatIdDivider;
        this.fragmentCustomerInfoVatIdGroup = fragmentCustomerInfoVatIdGroup;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
