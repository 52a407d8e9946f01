/*
 * Handles a click on a row and opens that abandoned cart's detail screen. It acts only when the
 * adapter's openDetails target is set and the clicked row's cart has loaded. It then hides the
 * keyboard and stores an initial AbandonedCartLoadedEvent under the cart id in
 * AbandonedCartSync.pendingLoads. Next it logs an analytics event carrying the list screen name,
 * opens the edit screen through the navigator and records a list-item click. The String argument
 * is ignored, and Unit is returned in every case.
 */
package app.taldalin;

import com.ecwid.android.prilera.view.AbandonedCartsListFragment;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.prilera.AbandonedCart;
import app.prilera.AbandonedCartLoadedEvent;
import app.prilera.ItemsTaxes;
import app.analytics.Analytics2;
import app.analytics.Screen2;
import app.api.AnalyticsTracker;
import app.cartslist.AbandonedCartsController;
import app.di11.AnalyticsContext;
import app.paging.list.PagedListController;
import app.screens.AbandonedCartDetailsEditScreen;
import app.ui.window.KeyboardUtils;
import ralrelio.AbandonedCartSync;

public final class OpenDetailsHandler implements Function1<String, Unit> {

        public OpenDetailsHandler(AbandonedCartsAdapter.CartViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public Unit invoke(String s) {
            AbandonedCartsAdapter.CartViewHolder holder = this.holder;

            holder.swipeLayout.c(true, true);

            AbandonedCartsAdapter adapter = holder.outer;

            AbandonedCartsAdapter.ActionState actions = adapter.actions;

            int position = holder.getAdapterPosition();

            FragmentRef fragmentRef = actions.openDetails;
            if (fragmentRef != null) {
                // One is subtracted for the header row, so adapter position 1 reads pager item 0.
                int safePos = position - 1;
                PagedListController<AbandonedCart, ?> items = adapter.items;
                AbandonedCart item = items.pager.getItem(safePos);
                if (item != null) {
                    // These getClass calls only force a NullPointerException on a null reference.
                    fragmentRef.getClass();
                    AbandonedCartsListFragment fragment = fragmentRef.outer;
                    fragment.getClass();
                    KeyboardUtils.hideKeyboard(fragment);
                    AbandonedCartsController presenter = fragment.getPresenter();
                    AbandonedCart cart = item;
                    presenter.getClass();
                    // The initial event holds the cart with zero numeric fields and a taxes object
                    // built from null.
                    AbandonedCartLoadedEvent initialData = new AbandonedCartLoadedEvent(
                            cart,
                            0,
                            0.0,
                            new ItemsTaxes(null)
                    );
                    AbandonedCartSync abandonedCartSync = presenter.sync;
                    abandonedCartSync.getClass();
                    String orderId = cart.cartId;
                    // Stored before navigating, under the same id the details screen receives.
                    AbandonedCartSync.pendingLoads.put(orderId, initialData);
                    Pair[] pairs = new Pair[1];
                    String screenName = Screen2.ABANDONED_CARTS_LIST.getScreenName();
                    AnalyticsContext analyticsContext = presenter.analytics;
                    analyticsContext.getClass();
                    pairs[0] = TuplesKt.to("screen_name", screenName);
                    analyticsContext.analytics.getClass();
                    // Logged with one pair whose screen_name is the list screen's name.
                    Analytics2.logEvent("abandoned_carts_details_opened", pairs);
                    presenter.navigationModel.getClass();
                    AnalyticsTracker.instance.getClass();
                    AnalyticsTracker.navigator().open(new AbandonedCartDetailsEditScreen(orderId));
                    presenter.tracker.trackClick("list_item");
                }
            }

            holder.getAdapterPosition();
            adapter.unusedHelper.getClass();
            return Unit.INSTANCE;
        }

        public final AbandonedCartsAdapter.CartViewHolder holder;

    }
