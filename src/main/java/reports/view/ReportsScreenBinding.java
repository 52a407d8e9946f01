/*
 * Holds the views of a reports screen rooted in a LinearLayout. These are two sections with linear
 * content, four chart blocks, four progress blocks and a one-line summary row. Each field is final
 * and set once from the matching constructor argument. There is no lookup method, so the caller
 * must supply every view.
 */
package reports.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.old.reports.view.detail.ChartBlockView;
import com.ecwid.android.old.reports.view.detail.ProgressBlockView;

public final class ReportsScreenBinding implements ViewBinding {

  public final LinearLayout rootView;

  /**
   * Declared as SectionWithLinearContentView, the same type as summaryChart, unlike the
   * ChartBlockView fields.
   */
  public final SectionWithLinearContentView revenueChart;

  public final ProgressBlockView balanceProgress;

  public final ChartBlockView balanceChart;

  public final ProgressBlockView ordersProgress;

  public final ChartBlockView ordersChart;

  public final SectionWithLinearContentView summaryChart;

  public final ChartBlockView trendChart;

  public final ProgressBlockView revenueProgress;

  public final ChartBlockView detailChart;

  public final ProgressBlockView summaryProgress;

  public final OneLineView summaryLine;

  /**
   * Parameters follow field order; swapping two same-typed arguments, such as two ChartBlockView
   * ones, compiles but binds views to the wrong fields.
   */
  public ReportsScreenBinding(LinearLayout rootView,
      SectionWithLinearContentView revenueChart, ProgressBlockView balanceProgress,
      ChartBlockView balanceChart, ProgressBlockView ordersProgress, ChartBlockView ordersChart,
      SectionWithLinearContentView summaryChart, ChartBlockView trendChart,
      ProgressBlockView revenueProgress, ChartBlockView detailChart,
      ProgressBlockView summaryProgress, OneLineView summaryLine) {
    this.rootView = rootView;
    this.revenueChart = revenueChart;
    this.balanceProgress = balanceProgress;
    this.balanceChart = balanceChart;
    this.ordersProgress = ordersProgress;
    this.ordersChart = ordersChart;
    this.summaryChart = summaryChart;
    this.trendChart = trendChart;
    this.revenueProgress = revenueProgress;
    this.detailChart = detailChart;
    this.summaryProgress = summaryProgress;
    this.summaryLine = summaryLine;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
