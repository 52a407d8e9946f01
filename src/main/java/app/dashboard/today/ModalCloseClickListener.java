/*
 * Click handler using the same integer-type scheme as ModalClickListener. Type 0 opens the blog
 * articles list modally with the factory flag false. Other types run the shop-app landing's
 * get-app action: they log the call, track a promo-button event and dismiss the landing.
 */
package app.dashboard.today;

import android.view.View;

import com.ecwid.android.general.base.BaseFragment;
import com.ecwid.android.shopapp.landing.ShopAppLandingFragment;
import com.ecwid.android.ui.dashboard.today.TodayFragment;

import java.util.Objects;

import kotlin.Pair;

import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;
import app.analytics.Screen2;
import app.api.AnalyticsTracker;
import app.landing.ShopAppLandingPresenter;
import app.modal2.NavigatorType;
import app.screens.BlogArticlesListScreenFactory;

public final class ModalCloseClickListener implements View.OnClickListener {

    public final int type;
    public final BaseFragment fragment;

    public ModalCloseClickListener(BaseFragment baseFragment, int i) {
        this.type = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                TodayPresenter todayPresenter = ((TodayFragment) this.fragment).presenter;
                // Fails with NullPointerException if the blog router is absent, so no screen opens
                // in that case.
                Objects.requireNonNull(todayPresenter.blogRouter);

                AnalyticsTracker instance = AnalyticsTracker.instance;
                Objects.requireNonNull(instance);
                AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(new BlogArticlesListScreenFactory(false));
                return;
            default:
                ShopAppLandingPresenter presenter = ((ShopAppLandingFragment) this.fragment).getViewModel();

                String string = "ShopAppLandingPresenter::onGetAppClick";
                presenter.logger.log(string);

                presenter.holder.getClass();
                presenter.holder.delegate.getClass();
                Analytics2.INSTANCE.getClass();
                // The event goes out with an empty property array, so only the screen and the
                // event constant identify it.
                Analytics2.trackEventWithProperties(Screen2.SHOP_APP_LANDING, AnalyticsEvent.SHOPAPP_PROMO_BUTTON, new Pair[0]);

                // Dismissal comes last, after logging and tracking have both run on the still-live
                // presenter.
                presenter.dismiss();
                return;
        }
    }
}
