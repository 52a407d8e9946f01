/*
 * Click listener that sends a fixed item key to the string click listener of a
 * ReportsAggregatedDataView.
 */
package app.ui.reports;

import android.view.View;
import com.ecwid.android.impl.common.ui.views.ReportsAggregatedDataView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DataItemClickListener implements View.OnClickListener {
    public final String $itemKey;
    public final ReportsAggregatedDataView $view;

    public DataItemClickListener(ReportsAggregatedDataView reportsAggregatedDataView, String str) {
        this.$view = reportsAggregatedDataView;
        this.$itemKey = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Read on each click; a null listener makes the click a no-op.
        Function1<String, Unit> onClickListener = this.$view.getOnClickListener();
        if (onClickListener != null) {
            onClickListener.invoke(this.$itemKey);
        }
    }
}
