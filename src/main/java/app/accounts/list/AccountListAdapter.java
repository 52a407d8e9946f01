/*
 * RecyclerView adapter that shows accounts as AccountListItemView rows built in code. Each holder
 * is created with three lambdas bound to this adapter, and every bind attaches them as the row's
 * item, activate and delete listeners before setting the account data. The adapter also keeps
 * three account callbacks supplied by its owner. Callers fill the public accounts list directly,
 * so they must also notify the adapter of changes, as RecyclerView requires.
 */
package app.accounts.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.account.Account2;

import com.ecwid.android.multiaccount.AccountListItemView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountListAdapter extends RecyclerView.Adapter<AccountViewHolder> {

    @NonNull
    public final Function1<Account2, Unit> itemClickListener;

    @NonNull
    public final Function1<Account2, Unit> activateClickListener;

    @NonNull
    public final Function1<Account2, Unit> deleteClickListener;

    @NonNull
    public final ArrayList<Account2> accounts;

    public AccountListAdapter(@NonNull final Function1<Account2, Unit> itemClickListener,
                              @NonNull final Function1<Account2, Unit> activateClickListener,
                              @NonNull final Function1<Account2, Unit> deleteClickListener) {
        this.itemClickListener = itemClickListener;
        this.activateClickListener = activateClickListener;
        this.deleteClickListener = deleteClickListener;
        // Stable ids come from getItemId, so every account id must be unique within the list.
        setHasStableIds(true);
        accounts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public long getItemId(int position) {
        // The id must parse as a long. A non-numeric id throws NumberFormatException here.
        return Long.parseLong(accounts.get(position).getId());
    }

    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        // The row view is built in code rather than inflated, and it fills the parent's width with
        // wrap-content height.
        final AccountListItemView itemView = new AccountListItemView(context);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This divider setting is only a default; onBindViewHolder recomputes it for each
        // position.
        itemView.setShowHorizontalDivider(true);

        // Each holder gets its own lambda instances, all holding this adapter, created once and
        // reused on every rebind.
        return new AccountViewHolder(itemView,
                new ForwardingLambda(this, 0),
                new FirstPredicateLambda(this),
                new SecondPredicateLambda(this));
    }

    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder holder, int position) {
        final Account2 account = accounts.get(position);

        // Only the last row hides its divider: with 3 accounts, positions 0 and 1 show it and
        // position 2 does not.
        final boolean isLastItem = position == accounts.size() - 1;
        holder.itemView.setShowHorizontalDivider(!isLastItem);

        // Listeners are reattached on every bind because holders are recycled between positions.
        holder.itemView.setOnItemClickListener(holder.onItemClick);
        holder.itemView.setOnActivateClickListener(holder.onActivate);
        holder.itemView.setOnDeleteClickListener(holder.onDelete);
        holder.itemView.setData(account);
    }
}
