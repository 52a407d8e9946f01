/*
 * Inflates the payment status list layout and wraps its root card list together with the recycler
 * view found inside it. getRoot hands back that same card widget, so the binding's root and
 * cardWidget are one object.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.uikit.widgets.CardListWidget;
import com.ionos.ecommerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed handles to the fragment_select_orders_list_payment_status layout's views: the card list and its list.
 */
public final class PaymentStatusListBinding implements ViewBinding {

    @NotNull
    public final CardListWidget cardWidget;

    @NotNull
    public final RecyclerView recyclerView;

    public PaymentStatusListBinding(@NotNull CardListWidget cardWidget, @NotNull RecyclerView recyclerView) {
        this.cardWidget = cardWidget;
        this.recyclerView = recyclerView;
    }

    @NotNull
    public static PaymentStatusListBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller attaches the
        // view. A layout root that is not a CardListWidget fails this cast with
        // ClassCastException.
        CardListWidget root = (CardListWidget) inflater.inflate(R.layout.fragment_select_orders_list_payment_status, parent, false);
        return new PaymentStatusListBinding(root, root.findViewById(R.id.fragment_select_orders_list_payment_status_recycler_view));
    }

    @NotNull
    @Override
    public CardListWidget getRoot() {
        return cardWidget;
    }
}
