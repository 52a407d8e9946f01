/*
 * Forwards a click on one account row to the row view's item-click callback, passing the account
 * captured at construction, so each listener instance serves exactly one row.
 */
package app.account;

import android.view.View;

import com.ecwid.android.multiaccount.AccountListItemView;

public final class AccountClickListener implements View.OnClickListener {
    public final AccountListItemView accountListItemView;
    public final Account2 account;

    public AccountClickListener(AccountListItemView accountListItemView, Account2 account2) {
        this.accountListItemView = accountListItemView;
        this.account = account2;
    }

    @Override
    public final void onClick(View view) {
        this.accountListItemView.getOnItemClickListener().invoke(this.account);
    }
}
