/*
 * Holds the contact bottom sheet's root layout and its three buttons. The caller passes them in,
 * and they are kept in final fields.
 */
package app.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_contact_customer_bottom_sheet layout's views.
 */
public final class ContactCustomerBottomSheetBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final Button buttonCall;

    @NotNull
    public final Button buttonSendEmail;

    @NotNull
    public final Button buttonSendMessage;

    public ContactCustomerBottomSheetBinding(
            @NotNull LinearLayout rootView,
            @NotNull Button buttonCall,
            @NotNull Button buttonSendEmail,
            @NotNull Button buttonSendMessage
    ) {
        this.rootView = rootView;
        this.buttonCall = buttonCall;
        this.buttonSendEmail = buttonSendEmail;
        this.buttonSendMessage = buttonSendMessage;
    }

    /**
     * The return type narrows View to LinearLayout, which Java allows for an override, so callers
     * get the concrete layout without a cast.
     */
    @NotNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
