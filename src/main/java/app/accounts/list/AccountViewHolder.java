/*
 * View holder for one account row. It keeps the typed row view and the three click lambdas the
 * adapter creates for it, so onBindViewHolder can reattach them without allocating.
 */
package app.accounts.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ecwid.android.multiaccount.AccountListItemView;

public final class AccountViewHolder extends RecyclerView.ViewHolder {

    /**
     * Shadows the base class itemView field with the concrete AccountListItemView type, so the
     * adapter needs no cast.
     */
    @NonNull
    public final AccountListItemView itemView;

    @NonNull
    public final ForwardingLambda onItemClick;

    @NonNull
    public final FirstPredicateLambda onActivate;

    @NonNull
    public final SecondPredicateLambda onDelete;

    public AccountViewHolder(final AccountListItemView itemView, final ForwardingLambda forwarder, final FirstPredicateLambda forwarder2, final SecondPredicateLambda onDelete) {
        super(itemView);
        this.itemView = itemView;
        this.onItemClick = forwarder;
        this.onActivate = forwarder2;
        this.onDelete = onDelete;
    }
}
