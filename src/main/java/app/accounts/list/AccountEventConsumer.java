/*
 * RxJava completion handler that announces an account activation. It builds the event with the
 * popup flag read from the presenter's fragment, resets the default event dispatcher and posts the
 * event on it.
 */
package app.accounts.list;

import app.account.Account2;
import app.account.AccountActivatedEvent;

import events.EventDispatcher;

import io.reactivex.rxjava3.functions.BiConsumer;

import kotlin.Unit;

public final class AccountEventConsumer implements BiConsumer<Unit, Throwable> {
    public final AccountListPresenter owner;
    public final Account2 account;

    public AccountEventConsumer(AccountListPresenter presenter, Account2 account) {
        this.owner = presenter;
        this.account = account;
    }

    @Override
    public final void accept(Unit unit, Throwable th) {
        // Runs for success and failure alike, because th is never checked.
        final boolean isPopup = this.owner.fragment.isPopup();

        final AccountActivatedEvent event = new AccountActivatedEvent(this.account, isPopup);

        EventDispatcher.getDefault().reset();

        EventDispatcher.getDefault().post(event);
    }
}
