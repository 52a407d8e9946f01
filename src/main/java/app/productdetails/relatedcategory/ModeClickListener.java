/*
 * Click handler shared by two screens, whose behavior is fixed by the mode given at construction.
 * Mode 0 treats the held fragment as the related-category screen. It shows the random-products
 * state, clears the selected related category and has the presenter submit the update. Any other
 * mode treats it as the reports dashboard and opens a periods screen for the dashboard's current
 * range, with each nonzero end turned into a start-of-day time.
 */
package app.productdetails.relatedcategory;

import android.view.View;

import com.ecwid.android.impl.dashboard.ui.ReportsDashboardFragment;
import com.ecwid.android.ui.product.relatedcategory.RelatedCategoryFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

import app.dashboard3.StatsViewModel;
import app.di10.PeriodsScreen;
import app.reports3.TimeRangeProvider;
import app.api.AnalyticsTracker;

public final class ModeClickListener implements View.OnClickListener {
    /**
     * 0 - category fragment
     * other - reports dashboard fragment
     */
    public final int mode;

    /**
     * Cast to a concrete fragment type on every click, so its type must match the mode or the cast
     * throws ClassCastException.
     */
    public final BaseViewBindingFragmentTemplate template;

    public ModeClickListener(final BaseViewBindingFragmentTemplate fragment, final int mode) {
        this.mode = mode;

        this.template = fragment;
    }

    @Override
    public void onClick(final View view) {
        switch (this.mode) {
            case 0:
                final RelatedCategoryFragment fragment =
                        (RelatedCategoryFragment) this.template;

                final RelatedCategoryPresenter presenter = fragment.presenter;
                final RelatedCategoryFragment categoryView = presenter.getFragment();
                if (categoryView != null) {
                    categoryView.showRandomProductsState();
                }
                // The related category (the presenter's tertiaryId) is cleared and the change is
                // sent even when the view is already null.
                presenter.getState().tertiaryId = null;
                presenter.submitUpdate();
                return;
            default:
                final ReportsDashboardFragment rFragment =
                        (ReportsDashboardFragment) this.template;

                final StatsViewModel viewModel = rFragment.getDashboardViewModel();
                final long periodStart = viewModel.getStartEpoch();
                final TimeRangeProvider timeRangeProvider = viewModel.getRangeCalculator();
                // A zero epoch means no bound and passes through as zero. Any other value goes
                // through the range calculator's start-of-day conversion; the end bound below is
                // handled the same way.
                final long start = periodStart != 0L ? timeRangeProvider.getStartOfDayMillis(periodStart) : 0L;
                final long periodEnd = viewModel.getEndEpoch();
                final long end = periodEnd != 0L ? timeRangeProvider.getStartOfDayMillis(periodEnd) : 0L;
                final PeriodsScreen screen = new PeriodsScreen(start, end);
                AnalyticsTracker.open(screen);
                return;
        }
    }
}
