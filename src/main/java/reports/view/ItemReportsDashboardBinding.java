/*
 * Holds one dashboard tile's views: a ConstraintLayout root, an inner ConstraintLayout and three
 * text views for growth, title and value. All are handed in once through the constructor and stay
 * fixed, and getRoot gives the root to attach to a parent.
 */
package reports.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the views of one reports dashboard tile (item_reports_dashboard).
 */
public final class ItemReportsDashboardBinding implements ViewBinding {

    @NotNull
    public final ConstraintLayout rootView;

    /**
     * Kept separately from rootView, though of the same type; getRoot never returns it.
     */
    @NotNull
    public final ConstraintLayout rootLayout;

    @NotNull
    public final TextView itemReportsDashboardGrowth;

    @NotNull
    public final TextView itemReportsDashboardTitle;

    @NotNull
    public final TextView itemReportsDashboardValue;

    /**
     * Each argument is marked NotNull and stored as is; no view is looked up or checked here.
     */
    public ItemReportsDashboardBinding(
            @NotNull ConstraintLayout rootView,
            @NotNull ConstraintLayout rootLayout,
            @NotNull TextView itemReportsDashboardGrowth,
            @NotNull TextView itemReportsDashboardTitle,
            @NotNull TextView itemReportsDashboardValue
    ) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.itemReportsDashboardGrowth = itemReportsDashboardGrowth;
        this.itemReportsDashboardTitle = itemReportsDashboardTitle;
        this.itemReportsDashboardValue = itemReportsDashboardValue;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
