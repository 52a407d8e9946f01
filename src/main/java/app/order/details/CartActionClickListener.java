/*
 * Click handler for two fragments, chosen by the action code. Action 0 opens the fulfillment
 * statuses screen for the order shown in an order details fragment. Any other code places the
 * abandoned cart shown in an abandoned cart details fragment as an order. The placement runs on an
 * IO thread, and its success or error is posted on the cart sync's event bus. Meanwhile a
 * "new_order_created" event is tracked and the view is refreshed.
 */
package app.order.details;

import android.view.View;

import ralrelio.AbandonedCartSync;

import app.analytics.Analytics2;
import app.analytics.Screen2;
import app.api.AnalyticsTracker;
import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.cart2.AbandonedCartPlaceError;
import app.cart2.AbandonedCartPlaced;
import app.cart3.CartRepository;
import app.cart3.PlaceCartFailureHandler;
import app.cart3.PlaceCartLambda;
import app.cart3.PlaceCartSuccessHandler;
import app.screens.FulfillmentStatusesScreen;

import com.ecwid.android.prilera.details.view.AbandonedCartDetailsFragment;
import com.ecwid.android.general.base.BaseFragment;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import orderevents.OrderDetails;

import ui.orderdetails.OrderDetailsPresenter;

public final class CartActionClickListener implements View.OnClickListener
{

    /**
     * 0 means the fragment is an OrderDetailsFragment, and any other value means it is an
     * AbandonedCartDetailsFragment. The casts in onClick throw if the pairing is wrong.
     */
    public final int action;
    public final BaseFragment fragment;

    public CartActionClickListener(BaseFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v)
    {
        switch (action)
        {
            case 0:

                OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
                OrderDetailsPresenter presenter = ((OrderDetailsFragment) fragment).getPresenter();

                OrderDetails order = presenter.order;
                // Without a loaded order or an order id, the click opens nothing.
                if (order != null) {
                    String orderId = order.getOrderId();
                    if (orderId != null) {
                        AnalyticsTracker.INSTANCE.getClass();
                        FulfillmentStatusesScreen screen = new FulfillmentStatusesScreen(orderId);
                        (AnalyticsTracker.getDefault()).open(screen);
                    }
                }

                return;
            default:
                AbandonedCartDetailsFragment abandonedCartFragment = ((AbandonedCartDetailsFragment) fragment);
                AbandonedCartDetailsPresenter abandonedCartPresenter = abandonedCartFragment.presenter;

                // The title read from the view is passed to both the placement loader and the
                // failure handler.
                String cartTitle = abandonedCartPresenter.view.getCartTitle();

                AbandonedCartSync abandonedCartRepository = abandonedCartPresenter.cartRepository;
                abandonedCartRepository.getClass();
                // Both outcomes are posted on the cart sync's event bus, where the details presenter takes them.
                Function1<AbandonedCartPlaced, Unit> successFun = event -> {
                    abandonedCartRepository.post(event);
                    return Unit.INSTANCE;
                };
                Function1<AbandonedCartPlaceError, Unit> failSuccess = event -> {
                    abandonedCartRepository.post(event);
                    return Unit.INSTANCE;
                };

                // Placement goes through the static sync repository of AbandonedCartSync, while
                // results are posted through the presenter's own cart sync instance.
                CartRepository syncRepository = AbandonedCartSync.syncRepository;
                syncRepository.getClass();
                // The loader's invoke does the placement work, which fromCallable runs on the IO
                // scheduler. The success handler receives the repository as well as the posting
                // function.
                Function0 loader = new PlaceCartLambda(syncRepository, cartTitle);
                Function1 onSuccess = new PlaceCartSuccessHandler(successFun, syncRepository);
                Function1 onFailure = new PlaceCartFailureHandler(failSuccess, cartTitle);
                // Place the order in the background and report the result on the main thread
                Single.fromCallable(loader::invoke).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess::invoke, onFailure::invoke);

                // The analytics event and the refresh below run right after subscribing, without
                // waiting for the placement result. They therefore happen even if the placement
                // later fails.
                Screen2 screenName = Screen2.ABANDONED_CART_DETAILS;

                // The event carries a single parameter, screen_name, set to the abandoned cart
                // details screen's name.
                Pair[] parameters = new Pair[]{TuplesKt.to("screen_name", screenName.getScreenName())};
                Analytics2.trackGlobalEvent("new_order_created", parameters);

                abandonedCartPresenter.view.refresh();
                break;
        }
    }

}
