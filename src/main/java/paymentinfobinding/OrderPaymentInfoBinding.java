/*
 * Holds one final reference per view of the order payment info layout. Callers reach the refund
 * and transaction buttons, the billing address, the extra fields list and the payment lines
 * without looking views up by id. The constructor sets every field once and nothing reassigns them
 * afterwards. getRoot hands back the root view that was passed in, which a host attaches or
 * returns as its content.
 */
package paymentinfobinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.ui.widgets.OrderAddressView;
import com.google.android.material.button.MaterialButton;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the order payment info screen's views (fragment_order_payment_info); the card widget is the root.
 */
public final class OrderPaymentInfoBinding implements ViewBinding {

    /**
     * The view that getRoot returns. It has the same type as cardWidget, but the constructor takes
     * the two as separate arguments.
     */
    @NotNull
    public final CardWidget rootView;

    @NotNull
    public final MaterialButton refundButton;

    @NotNull
    public final MaterialButton transactionDetailsButton;

    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final OrderAddressView billingAddressView;

    @NotNull
    public final RecyclerView extraFieldsView;

    @NotNull
    public final OneLineView externalTransactionIdView;

    @NotNull
    public final OneLineView paymentMethodView;

    @NotNull
    public final SectionWithLinearContentView billingInfoSection;

    @NotNull
    public final SectionWithLinearContentView primarySection;

    public OrderPaymentInfoBinding(
            @NotNull CardWidget rootView,
            @NotNull MaterialButton refundButton,
            @NotNull MaterialButton transactionDetailsButton,
            @NotNull CardWidget cardWidget,
            @NotNull OrderAddressView billingAddressView,
            @NotNull RecyclerView extraFieldsView,
            @NotNull OneLineView externalTransactionIdView,
            @NotNull OneLineView paymentMethodView,
            @NotNull SectionWithLinearContentView billingInfoSection,
            @NotNull SectionWithLinearContentView primarySection
    ) {
        this.rootView = rootView;
        this.refundButton = refundButton;
        this.transactionDetailsButton = transactionDetailsButton;
        this.cardWidget = cardWidget;
        this.billingAddressView = billingAddressView;
        this.extraFieldsView = extraFieldsView;
        this.externalTransactionIdView = externalTransactionIdView;
        this.paymentMethodView = paymentMethodView;
        this.billingInfoSection = billingInfoSection;
        this.primarySection = primarySection;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
