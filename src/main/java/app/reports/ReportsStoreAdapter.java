/*
 * Shows one card per store report metric in a RecyclerView, reading ReportsStoreUiData from a
 * plain list. onCreateViewHolder inflates the card, finds its five child views and fails if any is
 * missing. The holder sets the sparkline chart up once. onBindViewHolder then fills in the title,
 * value, growth, description and chart for each item and attaches a click listener. Strings,
 * colors and drawables come from a ResourceResolver fetched lazily through Koin. A click passes
 * the item's type to the callbacks function given to the constructor.
 */
package app.reports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.reports.res.DrawableRes;
import app.reports.res.IdRes;
import app.reports.res.LayoutRes;
import app.reports.store.ReportsStoreUiData;
import app.reports3.ReportDetailsGrowth;
import app.resources.ColorResources;
import app.transition2.ResourceResolver;
import app.views.ViewUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import injection.KoinInjection;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mappers.PresetDaysMapper;

import reports.view.ItemReportsStoreBinding;

import strings.R;

public final class ReportsStoreAdapter extends RecyclerView.Adapter {
    /**
     * Receives the type of the card that was clicked, through StoreItemClickListener.
     */
    public final Function1<Object, Unit> callbacks;
    /**
     * The resolver is looked up through Koin the first time getValue is called; later calls reuse
     * the same instance.
     */
    public final Lazy resources$delegate = KoinInjection.injectLazy(ResourceResolver.class);
    /**
     * A raw list whose elements are cast to ReportsStoreUiData while binding; getItemCount reports
     * its size.
     */
    public final ArrayList items = new ArrayList();

    public ReportsStoreAdapter(Function1<Object, Unit> function1) {
        this.callbacks = function1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int i) {
        int color;
        // Both casts assume holders made by onCreateViewHolder and items of type
        // ReportsStoreUiData; anything else throws ClassCastException.
        StoreItemViewHolder storeItemViewHolder = (StoreItemViewHolder) itemViewHolder;
        ReportsStoreUiData reportsStoreUiData = (ReportsStoreUiData) this.items.get(i);
        storeItemViewHolder.titleView.setText(((ResourceResolver) this.resources$delegate.getValue()).getCharSequence(PresetDaysMapper.getTypeLabel(reportsStoreUiData.type)));
        CharSequence charSequence = reportsStoreUiData.value;
        TextView valueView = storeItemViewHolder.valueView;
        // A null value is shown as the "no data" string in the tertiary label color, and a present
        // value uses the primary color.
        if (charSequence != null) {
            color = ColorResources.u2_label_primary;
        } else {
            color = ColorResources.u2_label_tertiary;
        }
        valueView.setTextColor(((ResourceResolver) this.resources$delegate.getValue()).getColor(color));
        if (charSequence == null) {
            charSequence = ((ResourceResolver) this.resources$delegate.getValue()).getCharSequence(R.string.Reports_Common_NoData);
        }
        valueView.setText(charSequence);
        ReportDetailsGrowth reportDetailsGrowth = reportsStoreUiData.growth;
        boolean hasGrowth = reportDetailsGrowth != null;
        TextView growthView = storeItemViewHolder.growthView;
        // When growth is null the view is only hidden, so a recycled holder keeps its old text and
        // color but they are not visible.
        ViewUtils.setVisible(growthView, hasGrowth);
        if (reportDetailsGrowth != null) {
            int growthColor;
            // PLUS is shown in green and MINUS in red; any other sign falls back to the secondary
            // label color.
            switch (reportDetailsGrowth.sign) {
                case PLUS:
                    growthColor = ColorResources.u2_green;
                    break;
                case MINUS:
                    growthColor = ColorResources.u2_red;
                    break;
                default:
                    growthColor = ColorResources.u2_label_secondary;
                    break;
            }
            growthView.setTextColor(((ResourceResolver) this.resources$delegate.getValue()).getColor(growthColor));
            growthView.setText(reportDetailsGrowth.value);
        }
        String str = reportsStoreUiData.description;
        // The description is visible only when it is non-null and not empty. Its text is still
        // set, so a null description also clears the previous text.
        boolean hasDescription = str != null && str.length() != 0;
        TextView descriptionView = storeItemViewHolder.descriptionView;
        ViewUtils.setVisible(descriptionView, hasDescription);
        descriptionView.setText(str);
        LineChart lineChart = storeItemViewHolder.chart;
        boolean containsValues = reportsStoreUiData.containsValues;
        // The chart is hidden when there are no values, and a hidden chart keeps its previous
        // data. When there are values, a new LineData is built on each bind.
        ViewUtils.setVisible(lineChart, containsValues);
        if (containsValues) {
            LineData lineData = new LineData();
            // The data set gets an empty label, and the legend that would show it is disabled in
            // the holder.
            LineDataSet lineDataSet = new LineDataSet(reportsStoreUiData.entries, "");
            lineDataSet.setColor(((ResourceResolver) this.resources$delegate.getValue()).getColor(ColorResources.u2_accent_label));
            lineDataSet.setLineWidth(2.0f);
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(((ResourceResolver) this.resources$delegate.getValue()).getDrawable(DrawableRes.shape_chart_accent_gradient));
            // Draws the line as a horizontal Bezier curve, filled below with the accent gradient
            // drawable, with no point circles or value labels.
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            lineData.addDataSet(lineDataSet);
            lineChart.setData(lineData);
            // Recomputes the chart from the new data set and asks for a new layout pass so the new
            // line is drawn.
            lineChart.notifyDataSetChanged();
            lineChart.requestLayout();
        }
        // A new listener is made on each bind so that it holds the item now at this position.
        storeItemViewHolder.root.setOnClickListener(new StoreItemClickListener(this, reportsStoreUiData));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_reports_store, viewGroup, false);
        ConstraintLayout layout = (ConstraintLayout) inflate;
        // viewId is updated before each lookup, so the exception below names the first view that
        // is missing. For example, if the growth view is absent, viewId is
        // item_reports_store_growth.
        int viewId = IdRes.item_reports_store_description;
        TextView descriptionView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
        if (descriptionView != null) {
            viewId = IdRes.item_reports_store_growth;
            TextView growthView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
            if (growthView != null) {
                viewId = IdRes.item_reports_store_line_chart;
                LineChart lineChart = (LineChart) ViewBindings.findChildViewById(inflate, viewId);
                if (lineChart != null) {
                    viewId = IdRes.item_reports_store_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                    if (titleView != null) {
                        viewId = IdRes.item_reports_store_value;
                        TextView valueView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                        if (valueView != null) {
                            // The root ConstraintLayout is passed twice, as the binding's root
                            // view and as its container.
                            return new StoreItemViewHolder(new ItemReportsStoreBinding(layout, layout, descriptionView, growthView, lineChart, titleView, valueView));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    /**
     * Copies the binding's views into fields and sets the chart up once per holder, so binding
     * only has to supply data.
     */
    public final class StoreItemViewHolder extends RecyclerView.ViewHolder {
        public final LineChart chart;
        public final TextView descriptionView;
        public final TextView growthView;
        public final ConstraintLayout root;
        public final TextView titleView;
        public final TextView valueView;

        public StoreItemViewHolder(ItemReportsStoreBinding customerRepository) {
            super(customerRepository.rootView);
            this.root = customerRepository.container;
            this.chart = customerRepository.lineChart;
            this.titleView = customerRepository.titleView;
            this.valueView = customerRepository.valueView;
            this.growthView = customerRepository.growthView;
            this.descriptionView = customerRepository.descriptionView;
            LineChart lineChart = this.chart;
            // The chart cannot be touched and has no description, legend, grid or offsets, so the
            // line fills the card from edge to edge.
            lineChart.setTouchEnabled(false);
            lineChart.getDescription().setEnabled(false);
            lineChart.getLegend().setEnabled(false);
            lineChart.setDrawGridBackground(false);
            lineChart.setViewPortOffsets(0.0f, 0.0f, 0.0f, 0.0f);
            lineChart.setExtraOffsets(0.0f, 0.0f, 0.0f, 0.0f);
            // The right, X and left axes all have their grid lines, labels and axis lines turned
            // off, leaving only the line and its fill.
            AxisBase rightAxis = lineChart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawLabels(false);
            rightAxis.setDrawAxisLine(false);
            AxisBase xAxis = lineChart.getXAxis();
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(false);
            xAxis.setDrawAxisLine(false);
            AxisBase leftAxis = lineChart.getAxisLeft();
            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawLabels(false);
            leftAxis.setDrawAxisLine(false);
        }
    }
}
