/*
 * Holds direct references to the views of a reports chart layout. These are a LinearLayout root, a
 * ConstraintLayout container, six text views, and a line chart and a bar chart, each with its own
 * frame layout. There is no lookup method, so a caller supplies every view to the constructor, and
 * getRoot returns the rootView argument.
 */
package reports.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public final class ReportsChartsBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final LinearLayout root;

  public final ConstraintLayout container;

  public final TextView caption;

  public final LineChart lineChart;

  public final FrameLayout lineChartFrame;

  public final TextView subtitle;

  public final TextView title;

  public final TextView totals;

  public final BarChart barChart;

  public final FrameLayout barChartFrame;

  public final TextView totalsCaption;

  public final TextView label;

  /**
   * The six TextView parameters share one type, so passing two of them in swapped order still
   * compiles but fills the wrong fields; no argument is checked for null.
   */
  public ReportsChartsBinding(LinearLayout rootView, LinearLayout root,
      ConstraintLayout container, TextView caption, LineChart lineChart,
      FrameLayout lineChartFrame, TextView subtitle, TextView title, TextView totals,
      BarChart barChart, FrameLayout barChartFrame, TextView totalsCaption, TextView label) {
    this.rootView = rootView;
    this.root = root;
    this.container = container;
    this.caption = caption;
    this.lineChart = lineChart;
    this.lineChartFrame = lineChartFrame;
    this.subtitle = subtitle;
    this.title = title;
    this.totals = totals;
    this.barChart = barChart;
    this.barChartFrame = barChartFrame;
    this.totalsCaption = totalsCaption;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
