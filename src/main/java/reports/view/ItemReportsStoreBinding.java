/*
 * Holds one store report row's views: a root, a container, four text views and a LineChart
 * sparkline, all passed to the constructor and final afterwards. getRoot hands back rootView, the
 * view to attach to a parent.
 */
package reports.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the views of one store report row (item_reports_store): its title, value, growth, description
 * and sparkline. The root layout is also the row's click container.
 */
public final class ItemReportsStoreBinding implements ViewBinding {

    @NotNull
    public final ConstraintLayout rootView;

    @NotNull
    public final ConstraintLayout container;

    @NotNull
    public final TextView descriptionView;

    @NotNull
    public final TextView growthView;

    /**
     * The binding sets no data or styling on the chart; it only keeps the reference.
     */
    @NotNull
    public final LineChart lineChart;

    @NotNull
    public final TextView titleView;

    @NotNull
    public final TextView valueView;

    /**
     * After the two layouts the arguments follow the fields' alphabetical order, and four of them
     * are TextViews, so swapping two compiles and binds the wrong view.
     */
    public ItemReportsStoreBinding(
            @NotNull ConstraintLayout rootView,
            @NotNull ConstraintLayout container,
            @NotNull TextView descriptionView,
            @NotNull TextView growthView,
            @NotNull LineChart lineChart,
            @NotNull TextView titleView,
            @NotNull TextView valueView
    ) {
        this.rootView = rootView;
        this.container = container;
        this.descriptionView = descriptionView;
        this.growthView = growthView;
        this.lineChart = lineChart;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
