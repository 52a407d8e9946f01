/*
 * On a tap of the today screen's promo banner, starts the banner state's promo-tap coroutine. It
 * also records a promo-tap analytics event tagged with the today location.
 */
package app.dashboard.today;

import android.view.View;

import com.ecwid.android.ui.dashboard.today.TodayFragment;

import app.analytics.Analytics2;
import app.promobanner.PromoBannerState;
import promo.PromoTapBlock;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class PromoTapClickListener implements View.OnClickListener {

    public final TodayFragment fragment;

    public PromoTapClickListener(TodayFragment todayFragment) {
        this.fragment = todayFragment;
    }

    @Override
    public final void onClick(View v) {
        PromoBannerState viewModel = this.fragment.getGracePeriodPresenter();
        // Launch the promo tap work in the view model's scope and keep its job
        PromoTapBlock block = new PromoTapBlock(viewModel, null);
        Job job = BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
        // The job is kept in the state's job list rather than discarded, so it stays reachable
        // from that state.
        viewModel.getJobs().add(job);
        // Only one property is sent: location set to today.
        Pair[] pairs = {TuplesKt.to("location", "today")};
        Analytics2.trackEvent("shopapp_promo_tap", pairs);
    }
}
