/*
 * Holds seven LinearLayout references handed in through the constructor and exposes them as final
 * fields. getRoot returns the first of them, so code that only knows the ViewBinding interface can
 * still reach the top of the hierarchy. Nothing is looked up or inflated here: whoever builds the
 * instance decides which view fills each slot, and the fields never change afterwards.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the customer details contact buttons: an active and an inactive container for
 * mail, message and phone.
 */
public final class ButtonsBinding implements ViewBinding {

    /**
     * Public and also returned by getRoot, so callers can reach the root either way and get the
     * same reference.
     */
    @NotNull
    public final LinearLayout rootView;

    /**
     * The six containers come in active and inactive pairs, one pair per channel; the class does
     * not decide which one of a pair is shown, it only hands out both.
     */
    @NotNull
    public final LinearLayout layoutCustomerDetailsButtonsLayoutActiveMailContainer;

    @NotNull
    public final LinearLayout layoutCustomerDetailsButtonsLayoutActiveMessageContainer;

    @NotNull
    public final LinearLayout layoutCustomerDetailsButtonsLayoutActivePhoneContainer;

    @NotNull
    public final LinearLayout layoutCustomerDetailsButtonsLayoutInactiveMailContainer;

    @NotNull
    public final LinearLayout layoutCustomerDetailsButtonsLayoutInactiveMessageContainer;

    @NotNull
    public final LinearLayout layoutCustomerDetailsButtonsLayoutInactivePhoneContainer;

    /**
     * Every parameter is a LinearLayout, so swapping any two arguments still compiles and quietly
     * wires the wrong container to a field.
     */
    public ButtonsBinding(
            @NotNull LinearLayout rootView,
            @NotNull LinearLayout layoutCustomerDetailsButtonsLayoutActiveMailContainer,
            @NotNull LinearLayout layoutCustomerDetailsButtonsLayoutActiveMessageContainer,
            @NotNull LinearLayout layoutCustomerDetailsButtonsLayoutActivePhoneContainer,
            @NotNull LinearLayout layoutCustomerDetailsButtonsLayoutInactiveMailContainer,
            @NotNull LinearLayout layoutCustomerDetailsButtonsLayoutInactiveMessageContainer,
            @NotNull LinearLayout layoutCustomerDetailsButtonsLayoutInactivePhoneContainer
    ) {
        this.rootView = rootView;
        this.layoutCustomerDetailsButtonsLayoutActiveMailContainer = layoutCustomerDetailsButtonsLayoutActiveMailContainer;
        this.layoutCustomerDetailsButtonsLayoutActiveMessageContainer = layoutCustomerDetailsButtonsLayoutActiveMessageContainer;
        this.layoutCustomerDetailsButtonsLayoutActivePhoneContainer = layoutCustomerDetailsButtonsLayoutActivePhoneContainer;
        this.layoutCustomerDetailsButtonsLayoutInactiveMailContainer = layoutCustomerDetailsButtonsLayoutInactiveMailContainer;
        this.layoutCustomerDetailsButtonsLayoutInactiveMessageContainer = layoutCustomerDetailsButtonsLayoutInactiveMessageContainer;
        this.layoutCustomerDetailsButtonsLayoutInactivePhoneContainer = layoutCustomerDetailsButtonsLayoutInactivePhoneContainer;
    }

    @NotNull
    @Override
    public View getRoot() {
        // Returns the stored root, never one of the containers.
        return rootView;
    }
}
