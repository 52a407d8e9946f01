/*
 * View binding for a card that holds an aggregated-data view and a line-chart legend view, both
 * resolved by ID in bind().
 */
package reports.view;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.impl.common.ui.views.ReportsAggregatedDataView;
import com.ecwid.android.impl.common.ui.views.ReportsLineChartLegendView;

import androidx.viewbinding.ViewBindings;

import app.reports.res.IdRes;

public final class ReportsAggregatedBinding implements ViewBinding {

  public final CardWidget rootView;

  public final ReportsAggregatedDataView data;

  public final ReportsLineChartLegendView legend;

  public ReportsAggregatedBinding(CardWidget rootView,
      ReportsAggregatedDataView data, ReportsLineChartLegendView legend) {
    this.rootView = rootView;
    this.data = data;
    this.legend = legend;
  }

  public static ReportsAggregatedBinding bind(CardWidget view) {
    // id always holds the ID of the latest lookup, so after a break it names the missing view; the
    // code after the labeled block runs only on that path.
    int id;
    missingId:
    {
      id = IdRes.fragment_reports_aggregated_view;
      ReportsAggregatedDataView data = (ReportsAggregatedDataView) ViewBindings.findChildViewById(view, id);
      if (data == null) {
        break missingId;
      }

      id = IdRes.fragment_reports_aggregated_view_legends;
      ReportsLineChartLegendView legend = (ReportsLineChartLegendView) ViewBindings.findChildViewById(view, id);
      if (legend == null) {
        break missingId;
      }

      return new ReportsAggregatedBinding(view, data, legend);
    }
    // For example, if the legend lookup fails, id still equals
    // fragment_reports_aggregated_view_legends, and the exception message gives that resource's
    // name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
