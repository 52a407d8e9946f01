/*
 * Bridges global EventBus events into the onboarding store as account actions. attach stores the
 * store's dispatcher as the callback and then registers this handler on the default EventBus. From
 * then on, each @Subscribe method turns one event type into one AccountAction and passes it to the
 * callback. Every handler checks the callback for null, so an event that arrives while no callback
 * is set is dropped. bind ignores the state, so the handler never reacts to store changes.
 */
package onboarding;

import account.settings.AccountSettingsLoadingError;

import app.profile.events.AccountSettingsLoaded;

import app.selection.CountrySelectPresenter;
import app.selection.CurrencySelectPresenter;

import branch.BranchEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import mvi.ActionCallback;
import mvi.ActionHandler;
import mvi.MviStore;

public final class OnboardingEventHandler extends ActionHandler {
    public OnboardingEventHandler(Class actionClass) {
        super(actionClass);
    }

    @Subscribe
    public final void onProfileLoadingError(AccountSettingsLoadingError event) {
        ActionCallback actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.onAction(new AccountAction.AccountProfileUpdatingError(event.getError()));
        }
    }

    /**
     * The branch events don't map to account actions by name. FreeAccount sends AccountLoading,
     * LimitedAccountAccess sends AccountSaved, Loading sends AccountSubmitted, and OpenApplication
     * sends AccountCancelled.
     */
    @Subscribe
    public final void onBranchFreeAccount(BranchEvents.FreeAccount event) {
        ActionCallback actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.onAction(AccountAction.AccountLoading.INSTANCE);
        }
    }

    @Subscribe
    public final void onBranchLimitedAccountAccess(BranchEvents.LimitedAccountAccess event) {
        ActionCallback actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.onAction(AccountAction.AccountSaved.INSTANCE);
        }
    }

    @Subscribe
    public final void onBranchLoaded(BranchEvents.Loaded event) {
        ActionCallback actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.onAction(new AccountAction.BranchLoaded(event.account));
        }
    }

    @Subscribe
    public final void onBranchLoading(BranchEvents.Loading event) {
        ActionCallback actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.onAction(AccountAction.AccountSubmitted.INSTANCE);
        }
    }

    @Subscribe
    public final void onBranchOpenApplication(BranchEvents.OpenApplication event) {
        ActionCallback actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.onAction(AccountAction.AccountCancelled.INSTANCE);
        }
    }

    @Subscribe
    public final void onCountrySelected(CountrySelectPresenter.CountrySelectedEvent event) {
        ActionCallback actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.onAction(new AccountAction.CountrySelected(event.getCountry()));
        }
    }

    /**
     * This method shares the name onCountrySelected with the one above but takes the currency
     * event, so EventBus tells the two apart by parameter type.
     */
    @Subscribe
    public final void onCountrySelected(CurrencySelectPresenter.CurrencySelectedEvent event) {
        ActionCallback actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.onAction(new AccountAction.CurrencySelected(event.getCurrency()));
        }
    }

    @Subscribe
    public final void onProfileLoaded(AccountSettingsLoaded event) {
        ActionCallback actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.onAction(new AccountAction.AccountProfileUpdated(event.accountSettings));
        }
    }

    @Override
    public final void attach(MviStore.MessageDispatcher messageDispatcher) {
        // The callback is set before registering, so any event delivered once registration is done
        // already finds a dispatcher.
        this.callback = messageDispatcher;
        EventBus.getDefault().register(this);
    }

    @Override
    public final void bind(Object state) {
    }
}
