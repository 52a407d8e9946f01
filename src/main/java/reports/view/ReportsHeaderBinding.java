/*
 * View binding for a report header card: bind() resolves twelve child views of a CardWidget by ID
 * and exposes them, with the card itself, as final fields. The views are title, subtitle, summary,
 * growth and reset-selection texts, and a line chart with its legend and selected-values view.
 * They also include previous and next images, a circular progress indicator and the container
 * layout.
 */
package reports.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.impl.common.ui.charts.ReportsLineChart;
import com.ecwid.android.impl.common.ui.views.ReportsLineChartLegendView;
import com.ecwid.android.impl.common.ui.views.ReportsLineChartValuesView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

import app.reports.res.IdRes;

public final class ReportsHeaderBinding implements ViewBinding {

  public final CardWidget rootView;

  /**
   * Filled by bind() from fragment_reports_header_container.
   */
  public final ConstraintLayout linearLayout;

  public final TextView growth;

  public final ReportsLineChart chart;

  public final ReportsLineChartLegendView legend;

  public final ImageView next;

  public final ImageView previous;

  public final CircularProgressIndicator progressBar;

  public final TextView resetSelection;

  public final ReportsLineChartValuesView values;

  public final TextView subtitle;

  public final TextView summary;

  public final TextView title;

  public ReportsHeaderBinding(CardWidget rootView, ConstraintLayout linearLayout,
      TextView growth, ReportsLineChart chart, ReportsLineChartLegendView legend,
      ImageView next, ImageView previous, CircularProgressIndicator progressBar,
      TextView resetSelection, ReportsLineChartValuesView values, TextView subtitle,
      TextView summary, TextView title) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.growth = growth;
    this.chart = chart;
    this.legend = legend;
    this.next = next;
    this.previous = previous;
    this.progressBar = progressBar;
    this.resetSelection = resetSelection;
    this.values = values;
    this.subtitle = subtitle;
    this.summary = summary;
    this.title = title;
  }

  /**
   * Looks up each required child in a fixed order and either returns a fully populated binding or
   * throws, so it never returns a binding with a null field. findChildViewById searches the views
   * inside the card, so each ID must belong to a descendant and not to the card itself.
   */
  public static ReportsHeaderBinding bind(CardWidget view) {
    // Overwritten before every lookup, so when a lookup returns null and breaks out of missingId,
    // it still holds the ID that failed.
    int id;
    // Each break skips the return at the end of this block and goes to the error path; the block
    // cannot finish normally because it ends with that return.
    missingId: {
      id = IdRes.fragment_reports_header_container;
      ConstraintLayout linearLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = IdRes.fragment_reports_header_growth;
      TextView growth = (TextView) ViewBindings.findChildViewById(view, id);
      if (growth == null) {
        break missingId;
      }

      id = IdRes.fragment_reports_header_linechart;
      ReportsLineChart chart = (ReportsLineChart) ViewBindings.findChildViewById(view, id);
      if (chart == null) {
        break missingId;
      }

      id = IdRes.fragment_reports_header_linechart_legends;
      ReportsLineChartLegendView legend = (ReportsLineChartLegendView) ViewBindings.findChildViewById(view, id);
      if (legend == null) {
        break missingId;
      }

      id = IdRes.fragment_reports_header_next;
      ImageView next = (ImageView) ViewBindings.findChildViewById(view, id);
      if (next == null) {
        break missingId;
      }

      id = IdRes.fragment_reports_header_previous;
      ImageView previous = (ImageView) ViewBindings.findChildViewById(view, id);
      if (previous == null) {
        break missingId;
      }

      id = IdRes.fragment_reports_header_progress_bar;
      CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = IdRes.fragment_reports_header_reset_selection;
      TextView resetSelection = (TextView) ViewBindings.findChildViewById(view, id);
      if (resetSelection == null) {
        break missingId;
      }

      id = IdRes.fragment_reports_header_selected_info;
      ReportsLineChartValuesView values = (ReportsLineChartValuesView) ViewBindings.findChildViewById(view, id);
      if (values == null) {
        break missingId;
      }

      id = IdRes.fragment_reports_header_subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitle == null) {
        break missingId;
      }

      id = IdRes.fragment_reports_header_summary;
      TextView summary = (TextView) ViewBindings.findChildViewById(view, id);
      if (summary == null) {
        break missingId;
      }

      id = IdRes.fragment_reports_header_title;
      TextView title = (TextView) ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      return new ReportsHeaderBinding(view, linearLayout, growth, chart, legend, next, previous,
          progressBar, resetSelection, values, subtitle, summary, title);
    }
    // getResourceName turns the failed ID into a readable resource name. For example, if the
    // growth view is absent, lookups stop right after the container, and id is
    // fragment_reports_header_growth; the message then names that resource, and the later views
    // are never searched.
    String missingId = view.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported, even if several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
