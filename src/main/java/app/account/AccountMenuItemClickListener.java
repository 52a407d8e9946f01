/*
 * Routes popup-menu choices for one account row to the row view's activate or delete callbacks and
 * reports whether the choice was handled, as onMenuItemClick requires.
 */
package app.account;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.ecwid.android.multiaccount.AccountListItemView;

import com.ionos.ecommerce.R;

public final class AccountMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final AccountListItemView accountListItemView;
    public final Account2 account;

    public AccountMenuItemClickListener(AccountListItemView accountListItemView, Account2 account2) {
        this.accountListItemView = accountListItemView;
        this.account = account2;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int index = AccountListItemView.DEFAULT_VALUE;
        int actualValue;
        if (menuItem.getItemId() == R.id.menu_account_activate) {
            // The callback's Boolean goes back unchanged (true becomes 1, then true again), so the
            // callback alone decides whether the click counts as consumed.
            actualValue = this.accountListItemView.getOnActivateClickListener().invoke(this.account).booleanValue() ? 1 : 0;
            return actualValue != 0;
        } else if (menuItem.getItemId() == R.id.menu_account_delete) {
            actualValue = this.accountListItemView.getOnDeleteClickListener().invoke(this.account).booleanValue() ? 1 : 0;
            return actualValue != 0;
        } else {
            // Any item id other than activate or delete returns false, meaning not handled.
            return false;
        }
    }
}
