/*
 * Holds final, typed references to one reports thumbnail layout: a LinearLayout root, revenue and
 * visitors chart blocks, an orders block and several text fields. The constructor assigns all
 * thirteen views once. Unlike the sibling bindings, rootView is public, so callers can reach the
 * root either directly or through getRoot.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the views of one thumbnail report page (fragment_reports_thumbnail).
 */
public final class FragmentReportsThumbnailBinding implements ViewBinding {

    /**
     * Public here, so it is reachable both as a field and through getRoot; both give the same
     * object.
     */
    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final LinearLayout thumbnailLayout;

    @NotNull
    public final ConstraintLayout reportsThumbnailOrdersBlock;

    /**
     * One of six TextView fields (orders count, revenue title and value, viewed products count,
     * visitors title and value); only the names distinguish them.
     */
    @NotNull
    public final TextView reportsThumbnailOrdersCount;

    /**
     * LineChart comes from the MPAndroidChart library, so revenue data is supplied through that
     * library's chart data API on this field.
     */
    @NotNull
    public final LineChart reportsThumbnailRevenueChart;

    /**
     * Each chart has its own FrameLayout block field, separate from the chart itself, so the block
     * and the chart can be addressed independently.
     */
    @NotNull
    public final FrameLayout reportsThumbnailRevenueChartBlock;

    @NotNull
    public final TextView reportsThumbnailRevenueTitle;

    @NotNull
    public final TextView reportsThumbnailRevenueValue;

    @NotNull
    public final TextView reportsThumbnailViewedProductsCount;

    /**
     * BarChart from the same charting library; it is a different chart type from the revenue
     * LineChart, so each needs data built for its own kind.
     */
    @NotNull
    public final BarChart reportsThumbnailVisitorsChart;

    @NotNull
    public final FrameLayout reportsThumbnailVisitorsChartBlock;

    @NotNull
    public final TextView reportsThumbnailVisitorsTitle;

    @NotNull
    public final TextView reportsThumbnailVisitorsValue;

    /**
     * The two LinearLayout, two FrameLayout and six TextView arguments repeat types, so the order
     * shown must be kept. A swap compiles but binds, for example, a title view to a value field.
     */
    public FragmentReportsThumbnailBinding(
            @NotNull LinearLayout rootView,
            @NotNull LinearLayout thumbnailLayout,
            @NotNull ConstraintLayout reportsThumbnailOrdersBlock,
            @NotNull TextView reportsThumbnailOrdersCount,
            @NotNull LineChart reportsThumbnailRevenueChart,
            @NotNull FrameLayout reportsThumbnailRevenueChartBlock,
            @NotNull TextView reportsThumbnailRevenueTitle,
            @NotNull TextView reportsThumbnailRevenueValue,
            @NotNull TextView reportsThumbnailViewedProductsCount,
            @NotNull BarChart reportsThumbnailVisitorsChart,
            @NotNull FrameLayout reportsThumbnailVisitorsChartBlock,
            @NotNull TextView reportsThumbnailVisitorsTitle,
            @NotNull TextView reportsThumbnailVisitorsValue
    ) {
        this.rootView = rootView;
        this.thumbnailLayout = thumbnailLayout;
        this.reportsThumbnailOrdersBlock = reportsThumbnailOrdersBlock;
        this.reportsThumbnailOrdersCount = reportsThumbnailOrdersCount;
        this.reportsThumbnailRevenueChart = reportsThumbnailRevenueChart;
        this.reportsThumbnailRevenueChartBlock = reportsThumbnailRevenueChartBlock;
        this.reportsThumbnailRevenueTitle = reportsThumbnailRevenueTitle;
        this.reportsThumbnailRevenueValue = reportsThumbnailRevenueValue;
        this.reportsThumbnailViewedProductsCount = reportsThumbnailViewedProductsCount;
        this.reportsThumbnailVisitorsChart = reportsThumbnailVisitorsChart;
        this.reportsThumbnailVisitorsChartBlock = reportsThumbnailVisitorsChartBlock;
        this.reportsThumbnailVisitorsTitle = reportsThumbnailVisitorsTitle;
        this.reportsThumbnailVisitorsValue = reportsThumbnailVisitorsValue;
    }

    /**
     * Returns the public rootView field, so getRoot() and rootView are interchangeable.
     */
    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
