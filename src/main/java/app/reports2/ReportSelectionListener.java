/*
 * Click handler that opens a learn-more link for the metric shown in a report fragment. It clears
 * the view model's history, then looks up the metric's localized links in a static table. It picks
 * one link through the resolver and, if a link results, posts an open-link command to the view
 * model. A missing table entry, no picked link or a null link all end the click with the history
 * already cleared.
 */
package app.reports2;

import android.view.View;

import av.ReportsLearnMoreTexts;
import app.reports3.ReportsMetric;
import app.support.LinkResolver;
import app.support.LocalizedLink;

import com.ecwid.android.impl.common.ui.ReportDetailsBaseFragment;

import java.util.List;

public final class ReportSelectionListener implements View.OnClickListener {
    public final ReportDetailsBaseFragment fragment;

    public ReportSelectionListener(ReportDetailsBaseFragment reportDetailsBaseFragment) {
        this.fragment = reportDetailsBaseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReportDetailsBaseFragment reportDetailsBaseFragment = this.fragment;
        ReportsViewModel viewModel = reportDetailsBaseFragment.getViewModel2();
        ReportsMetric metricType = reportDetailsBaseFragment.getMetricType();
        viewModel.clearHistory();
        // The table is keyed by metric type, and a metric with no entry yields null, which ends
        // the click.
        List<LocalizedLink> list = (List<LocalizedLink>) ReportsLearnMoreTexts.learnMoreByType.get(metricType);
        if (list != null) {
            LocalizedLink localizedLink = LinkResolver.INSTANCE.pickLocalizedLink(list);
            // A picked entry may still carry no link, so both the entry and its link are checked
            // for null.
            String link = localizedLink != null ? localizedLink.getLink() : null;
            if (link != null) {
                viewModel.postCommand(new OpenLearnMoreLink(link));
            }
        }
    }
}
