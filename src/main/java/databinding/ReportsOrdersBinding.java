/*
 * Bundles the views of the orders report card: a swipe-to-refresh area holding a fading scroll
 * view and its content column, a tab row, a chart comparison dropdown and a learn-more button.
 * Nothing here inflates or looks views up, so the constructor's caller does that. getRoot returns
 * the card given as rootView.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.ScrollViewWithFadingViews;
import com.ecwid.android.impl.common.ui.comparison.ReportDetailsCompareDropdownWidget;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the orders report layout (fragment_orders)'s views; the card is the root.
 */
public final class ReportsOrdersBinding implements ViewBinding {

    @NotNull
    public final LinearLayout scrollableContent;

    @NotNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * This has the same type as the public card field, and nothing here requires the two to hold
     * different views; only this private one is what getRoot returns.
     */
    @NotNull
    private final CardWidget rootView;

    @NotNull
    public final CardWidget card;

    @NotNull
    public final ScrollViewWithFadingViews nestedScroll;

    @NotNull
    public final ReportDetailsCompareDropdownWidget lineChartDropdown;

    @NotNull
    public final MaterialButton learnMore;

    @NotNull
    public final TabLayout tabLayout;

    /**
     * Arguments are positional and two of them share a type (CardWidget), so swapping rootView and
     * card still compiles but changes what getRoot returns.
     */
    public ReportsOrdersBinding(
            @NotNull LinearLayout scrollableContent,
            @NotNull SwipeRefreshLayout swipeRefreshLayout,
            @NotNull CardWidget rootView,
            @NotNull CardWidget card,
            @NotNull ScrollViewWithFadingViews nestedScroll,
            @NotNull ReportDetailsCompareDropdownWidget lineChartDropdown,
            @NotNull MaterialButton learnMore,
            @NotNull TabLayout tabLayout
    ) {
        this.scrollableContent = scrollableContent;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.rootView = rootView;
        this.card = card;
        this.nestedScroll = nestedScroll;
        this.lineChartDropdown = lineChartDropdown;
        this.learnMore = learnMore;
        this.tabLayout = tabLayout;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
