/*
 * Binds a FrameLayout root that holds a BarChart and a LineChart, each with its own FrameLayout
 * container, plus a pie container and title, subtitle and caption TextViews. Fields are set once
 * from the constructor, and getRoot returns the root.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import androidx.viewbinding.ViewBinding;

public final class StatisticsChartsBinding implements ViewBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final FrameLayout barChartContainer;

  @NonNull
  public final TextView barChartTitle;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final FrameLayout lineChartContainer;

  @NonNull
  public final TextView chartCaption;

  @NonNull
  public final FrameLayout pieContainer;

  @NonNull
  public final TextView pieSubtitle;

  @NonNull
  public final TextView pieTitle;

  @NonNull
  public final FrameLayout rootView;

  /**
   * Four FrameLayouts and four TextViews are told apart only by position. Keep this order: bar
   * container, bar title, bar chart, line container, line chart, pie container, pie title, pie
   * subtitle, caption.
   */
  public StatisticsChartsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout barChartContainer, @NonNull TextView barChartTitle,
      @NonNull BarChart barChart, @NonNull FrameLayout lineChartContainer,
      @NonNull LineChart lineChart, @NonNull FrameLayout pieContainer,
      @NonNull TextView pieTitle, @NonNull TextView pieSubtitle,
      @NonNull TextView chartCaption) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.barChartContainer = barChartContainer;
    this.barChartTitle = barChartTitle;
    this.lineChart = lineChart;
    this.lineChartContainer = lineChartContainer;
    this.chartCaption = chartCaption;
    this.pieContainer = pieContainer;
    this.pieSubtitle = pieSubtitle;
    this.pieTitle = pieTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
