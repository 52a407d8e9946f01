/*
 * Click handler whose integer type picks the host. Type 0 casts the fragment to the today screen
 * and opens the blog articles list as a modal, with the factory flag true. Any other type casts it
 * to the shop-app landing fragment and closes the current navigation through AnalyticsTracker.
 */
package app.dashboard.today;

import android.view.View;

import com.ecwid.android.general.base.BaseFragment;
import com.ecwid.android.shopapp.landing.ShopAppLandingFragment;
import com.ecwid.android.ui.dashboard.today.TodayFragment;

import java.util.Objects;

import app.api.AnalyticsTracker;
import app.landing.ShopAppLandingPresenter;
import app.modal2.NavigatorType;
import app.screens.BlogArticlesListScreenFactory;

public final class ModalClickListener implements View.OnClickListener {

    public final BaseFragment fragment;
    public final int type;

    public ModalClickListener(BaseFragment baseFragment, int i) {
        this.type = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                TodayPresenter todayPresenter = ((TodayFragment) this.fragment).presenter;
                // Throws NullPointerException when the presenter has no blog router, before any
                // navigation happens.
                Objects.requireNonNull(todayPresenter.blogRouter);

                AnalyticsTracker.instance.getClass();
                AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(new BlogArticlesListScreenFactory(true));
                return;
            default:
                ShopAppLandingPresenter presenter = ((ShopAppLandingFragment) this.fragment).getViewModel();
                presenter.holder.getClass();
                AnalyticsTracker instance = AnalyticsTracker.instance;
                Objects.requireNonNull(instance);
                // close() is static; the instance check above only makes sure the tracker exists
                // before it runs.
                AnalyticsTracker.close();
                return;
        }
    }
}
