/*
 * Tracks two dashboard to-do lists, business steps and store setup steps. Each list is a map from
 * preference key to done flag and mirrors flags in the setup state store from SupportChatManager.
 * refreshTodoItems copies the stored flags into the maps, sets each item's check box, then pushes
 * totals and progress to the two cards. User actions flip or set stored flags and rerun the same
 * logic. Each item's check or uncheck goes through runAndRefresh, which ends in
 * updateCardVisibility, so card visibility, completion animations and the summary event are
 * recomputed after every item change.
 */
package app.dashboard;

import com.ecwid.android.ui.dashboard.todoview.DashboardTodoView;

import app.account.AccountActivatedEvent;
import app.analytics7.AnalyticsHolder;
import app.setup.state.StarterSitePreferences;
import app.summary.SummaryEvent;
import app.views.ViewUtils;
import app.profile3.AccountSettings;
import app.profile3.AccountSettingsManager;
import support.chat.client.SupportChatManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Drives the dashboard to-do view: item states, done counters and card visibility.
 */
public final class DashboardTodoPresenter {

    public final DashboardTodoView view;
    /**
     * The same singleton as SupportChatManager.INSTANCE; read here only for isValid.
     */
    public final SupportChatManager settings = SupportChatManager.INSTANCE;
    /**
     * Holds the two business step keys, with true meaning done. Its size is the business card's
     * total.
     */
    public final HashMap<String, Boolean> businessItems = new HashMap<>();
    /**
     * Holds the payment, test order and shipping keys. refreshTodoItems removes the shipping key
     * when the account needs no shipping, so the total is two or three.
     */
    public final HashMap<String, Boolean> storeSetupItems = new HashMap<>();
    public final AnalyticsHolder navigator = AnalyticsHolder.INSTANCE;

    public DashboardTodoPresenter(DashboardTodoView view) {
        this.view = view;
    }

    /**
     * Counts true values by copying them into a list and taking its size; an empty map gives 0.
     * Values must be non-null, since each one is unboxed in the test.
     */
    public final int countBusinessDone() {
        final Iterable<Boolean> collection = businessItems.values();
        final Collection<Boolean> destination = new ArrayList<>();
        Boolean it; // for boolean done item is true
        for (final Iterator<Boolean> iterator = collection.iterator(); iterator.hasNext(); ) {
            it = iterator.next();
            if (it) {
                destination.add(it);
            }
        }
        return destination.size();
    }

    /**
     * Same count over the store setup map. For example, payment true, order false and shipping
     * true gives 2.
     */
    public final int countStoreSetupDone() {
        final Iterable<Boolean> collection = storeSetupItems.values();
        final Collection<Boolean> destination = new ArrayList<>();
        Boolean it;
        for (final Iterator<Boolean> iterator = collection.iterator(); iterator.hasNext(); ) {
            it = iterator.next();
            if (it) {
                destination.add(it);
            }
        }
        return destination.size();
    }

    /**
     * Marks payment and test order done in both the store and the map. Shipping is marked only
     * while userNoNeedShipping is false, because otherwise the shipping key is kept out of the
     * map.
     */
    public final void markPreferencesDone() {
        StarterSitePreferences preferences = SupportChatManager.INSTANCE.getSetupStateStore();
        preferences.setPaymentSet(true);
        preferences.setOrderPlaced(true);
        storeSetupItems.put("is_order_placed_preferences", true);
        storeSetupItems.put("is_payment_set_preferences", true);
        if (!AccountSettingsManager.profileSyncState.preferences.preferences.getBoolean("userNoNeedShipping", false)) {
            storeSetupItems.put("is_shipping_set_preferences", true);
            preferences.setShippingSet(true);
        }
        // Runs after every flag is written, so the completion checks see the final stored state.
        updateCardVisibility();
    }

    public final void refreshTodoItems() {
        StarterSitePreferences preferences = SupportChatManager.INSTANCE.getSetupStateStore();
        // Maps are filled from the store before any view call, because each runAndRefresh below
        // reads the map counts through updateCompletionAnimation.
        businessItems.put("is_site_edited_preferences", preferences.isSiteEdited());
        businessItems.put("is_product_created_preferences", preferences.isProductCreated());
        storeSetupItems.put("is_payment_set_preferences", preferences.isPaymentSet());
        storeSetupItems.put("is_order_placed_preferences", preferences.isOrderPlaced());
        storeSetupItems.put("is_shipping_set_preferences", preferences.isShippingSet());

        // Each call picks check or uncheck from the stored flag and recomputes card visibility.
        runAndRefresh(() -> { view.checkEditSiteTodo(); return Unit.INSTANCE; },
                () -> { view.uncheckEditSiteTodo(); return Unit.INSTANCE; },
                preferences.isSiteEdited());

        runAndRefresh(() -> { view.checkAddProductTodo(); return Unit.INSTANCE; },
                () -> { view.uncheckAddProductTodo(); return Unit.INSTANCE; },
                preferences.isProductCreated());

        runAndRefresh(() -> { view.checkPaymentTodo(); return Unit.INSTANCE; },
                () -> { view.uncheckPaymentTodo(); return Unit.INSTANCE; },
                preferences.isPaymentSet());

        runAndRefresh(() -> { view.checkPlaceOrderTodo(); return Unit.INSTANCE; },
                () -> { view.uncheckPlaceOrderTodo(); return Unit.INSTANCE; },
                preferences.isOrderPlaced());

        // Read before the userNoNeedShipping branch, which may overwrite the stored flag; only the
        // else branch uses this value.
        boolean shippingDone = preferences.isShippingSet();
        if (AccountSettingsManager.profileSyncState.preferences.preferences.getBoolean("userNoNeedShipping", false)) {
            // Shipping is not needed: count it as done and hide its item.
            preferences.setShippingSet(true);
            runAndRefresh(() -> { view.checkShippingTodo(); return Unit.INSTANCE; },
                    () -> { view.uncheckShippingTodo(); return Unit.INSTANCE; },
                    true);
            ViewUtils.hide(view.setShippingItem);
            ViewUtils.hide(view.shippingDivider);
            // Dropping the key removes shipping from both the total and the done count. With
            // payment and order done, the card shows 2 of 2.
            storeSetupItems.remove("is_shipping_set_preferences");
        } else {
            runAndRefresh(() -> { view.checkShippingTodo(); return Unit.INSTANCE; }, () -> { view.uncheckShippingTodo(); return Unit.INSTANCE; },
                    shippingDone);
        }

        // Totals are map sizes, so they are set only after the shipping key may have been removed.
        view.setBusinessSettingsCount(businessItems.size());
        view.setStoreSetupSettingsCount(storeSetupItems.size());
        int businessDone = countBusinessDone();
        view.businessCard.setProgress(businessDone);
        final int storeSetupDone = countStoreSetupDone();
        view.storeSetupCard.setProgress(storeSetupDone);
        // Runs once more, after the card progress has been set.
        updateCompletionAnimation();
    }

    /**
     * Each card is hidden once SupportChatManager reports its group filled, and shown otherwise;
     * the 0 passed matches View.VISIBLE.
     */
    public final void updateCardVisibility() {
        // Completion animations are scheduled before the cards may be hidden.
        updateCompletionAnimation();
        if (SupportChatManager.isBusinessParametersFilled()) {
            ViewUtils.hide(view.businessCard);
        } else {
            ViewUtils.setVisibility(0, view.businessCard);
        }

        if (SupportChatManager.isStoreSetupFilled()) {
            ViewUtils.hide(view.storeSetupCard);
        } else {
            ViewUtils.setVisibility(0, view.storeSetupCard);
        }
        // A SummaryEvent is posted on the default EventBus after a visibility update only when
        // settings.isValid() holds.
        if (settings.isValid()) {
            EventBus.getDefault().post(new SummaryEvent());
        }
    }

    /**
     * Each card takes one of three cases. If all its stored flags are true, the items are marked
     * completed and the menu items are hidden after animationDelay. If the map count is zero,
     * DoneMenuUpdater is posted after the same delay. Otherwise partial progress is shown. The
     * all-done test reads the store while the zero test reads the map. Example: site edited but no
     * product gives a business count of 1, so showPartialProgress runs.
     */
    public final void updateCompletionAnimation() {
        StarterSitePreferences preferences = SupportChatManager.INSTANCE.getSetupStateStore();
        long delay = view.animationDelay;
        if (preferences.isSiteEdited() && preferences.isProductCreated()) {
            view.editSiteItem.markCompleted();
            view.addProductItem.markCompleted();
            view.postDelayed(view.businessCard::hideMenuItems, delay);
        } else if (countBusinessDone() == 0) {
            view.postDelayed(new DoneMenuUpdater(view.businessCard), delay);
        } else {
            view.businessCard.showPartialProgress();
        }

        // Store setup is complete only when all three stored flags are true. This includes
        // shipping, which refreshTodoItems forces to true when shipping is not needed.
        if (preferences.isShippingSet() && preferences.isPaymentSet() && preferences.isOrderPlaced()) {
            view.setShippingItem.markCompleted();
            view.setPaymentItem.markCompleted();
            view.placeOrderItem.markCompleted();
            view.postDelayed(view.storeSetupCard::hideMenuItems, delay);
        } else if (countStoreSetupDone() == 0) {
            view.postDelayed(new DoneMenuUpdater(view.storeSetupCard), delay);
        } else {
            view.storeSetupCard.showPartialProgress();
        }

    }

    /**
     * Runs exactly one of the two callbacks, chosen by condition, ignores its result, then always
     * recomputes card visibility.
     */
    public final void runAndRefresh(Function0 onTrue, Function0 onFalse, boolean condition) {
        if (condition) {
            onTrue.invoke();
        } else {
            onFalse.invoke();
        }

        updateCardVisibility();
    }

    /** The shipping item's check box: flips the stored flag and shows the new state and progress. */
    public final void onSetShippingTodoCompleted() {
        StarterSitePreferences preferences = SupportChatManager.INSTANCE.getSetupStateStore();
        // Toggles the flag, so a second click undoes the first: true becomes false and the item is
        // unchecked.
        boolean shippingSet = !preferences.isShippingSet();
        preferences.setShippingSet(shippingSet);
        showStoreSetupItem("is_shipping_set_preferences", shippingSet,
                () -> { view.checkShippingTodo(); return Unit.INSTANCE; },
                () -> { view.uncheckShippingTodo(); return Unit.INSTANCE; });
    }

    /** The payment item's check box: flips the stored flag and shows the new state and progress. */
    public final void onSetPaymentTodoCompleted() {
        StarterSitePreferences preferences = SupportChatManager.INSTANCE.getSetupStateStore();
        boolean paymentSet = !preferences.isPaymentSet();
        preferences.setPaymentSet(paymentSet);
        showStoreSetupItem("is_payment_set_preferences", paymentSet,
                () -> { view.checkPaymentTodo(); return Unit.INSTANCE; },
                () -> { view.uncheckPaymentTodo(); return Unit.INSTANCE; });
    }

    /** The test order item's check box: flips the stored flag and shows the new state and progress. */
    public final void onPlaceOrderTodoCompleted() {
        StarterSitePreferences preferences = SupportChatManager.INSTANCE.getSetupStateStore();
        boolean orderPlaced = !preferences.isOrderPlaced();
        preferences.setOrderPlaced(orderPlaced);
        showStoreSetupItem("is_order_placed_preferences", orderPlaced,
                () -> { view.checkPlaceOrderTodo(); return Unit.INSTANCE; },
                () -> { view.uncheckPlaceOrderTodo(); return Unit.INSTANCE; });
    }

    /** Keeps a store setup item's new state, shows it checked or not, and updates the card's progress. */
    private void showStoreSetupItem(String key, boolean done, Function0<Unit> check, Function0<Unit> uncheck) {
        // The map is updated before runAndRefresh, so the counts read during the visibility update
        // include this change.
        storeSetupItems.put(key, done);
        runAndRefresh(check, uncheck, done);
        // Progress comes from the map count after the refresh. For example, payment and order done
        // with shipping false gives 2.
        view.storeSetupCard.setProgress(countStoreSetupDone());
    }

    /** The business card's done (or close) button: the site counts as edited and a product as created. */
    public final void onDoneBusinessSettingsWidgetClick() {
        StarterSitePreferences preferences = SupportChatManager.INSTANCE.getSetupStateStore();
        preferences.setSiteEdited(true);
        preferences.setProductCreated(true);
        businessItems.put("is_site_edited_preferences", true);
        businessItems.put("is_product_created_preferences", true);
        // Both items are set done without changing their check boxes. The completion path then
        // finds both stored flags true and marks both items completed.
        updateCardVisibility();
    }

    /** A card's progress bar opens its menu, whose items mark the card's steps done. */
    public final void onBusinessCardProgressBarClick() {
        // The menu action is the same as the card's done button.
        view.showTodoMenu(view.businessCard, () -> { onDoneBusinessSettingsWidgetClick(); return Unit.INSTANCE; });
    }

    public final void onStoreSetupCardProgressBarClick() {
        // For store setup the menu action is markPreferencesDone, which follows
        // userNoNeedShipping.
        view.showTodoMenu(view.storeSetupCard, () -> { markPreferencesDone(); return Unit.INSTANCE; });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAccountActivated$Android_app_9_4_1_587_ionosRelease(AccountActivatedEvent event) {
        // Re-reads every stored flag on account activation. EventBus delivers this on the main
        // thread, where view calls must run.
        refreshTodoItems();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAccountSettingsUpdated$Android_app_9_4_1_587_ionosRelease(AccountSettings event) {
        // No update is needed for this event.
    }
}
