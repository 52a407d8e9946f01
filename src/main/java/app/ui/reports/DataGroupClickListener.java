/*
 * Click listener for a group in a ReportsAggregatedDataView that sends the group's analytics value
 * to the view's string click listener.
 */
package app.ui.reports;

import android.view.View;
import com.ecwid.android.impl.common.ui.views.ReportsAggregatedDataView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reports2.ReportsAggregatedCompareData;

public final class DataGroupClickListener implements View.OnClickListener {
    public final ReportsAggregatedCompareData $groupData;
    public final ReportsAggregatedDataView $view;

    public DataGroupClickListener(ReportsAggregatedDataView reportsAggregatedDataView, ReportsAggregatedCompareData reportsAggregatedCompareData) {
        this.$view = reportsAggregatedDataView;
        this.$groupData = reportsAggregatedCompareData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener is read from the view on every click, so one set after construction is
        // still used; with none set, the click does nothing.
        Function1<String, Unit> onClickListener = this.$view.getOnClickListener();
        if (onClickListener != null) {
            onClickListener.invoke(this.$groupData.getAnalyticsValue());
        }
    }
}
