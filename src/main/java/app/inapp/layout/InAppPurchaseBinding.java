/*
 * Holds direct references to every view of an in-app purchase screen layout, passed in already
 * found, so callers reach them as fields rather than by lookup. The views are six plan-detail
 * cells, two progress indicators, an app bar with a collapsing toolbar and toolbar, a tab layout
 * with a ViewPager2, a purchase button, a status text and the containers. getRoot hands the
 * top-level ConstraintLayout to the ViewBinding machinery.
 */
package app.inapp.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ecwid.android.uikit.widgets.InAppPurchasePlanDetailsCell;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public final class InAppPurchaseBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The layout's top-level view; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;
    /**
     * One of six fields of the same InAppPurchasePlanDetailsCell type; which view each holds
     * depends only on argument position in the constructor.
     */
    public final InAppPurchasePlanDetailsCell monthlyPlanCell;
    /**
     * One of two progress indicators; the other is secondLoadingIndicator.
     */
    public final CircularProgressIndicator loadingIndicator;
    public final AppBarLayout appBar;
    public final MaterialButton purchaseButton;
    public final InAppPurchasePlanDetailsCell yearlyPlanCell;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout contentContainer;
    public final CircularProgressIndicator secondLoadingIndicator;
    public final TextView statusText;
    public final InAppPurchasePlanDetailsCell thirdPlanCell;
    public final InAppPurchasePlanDetailsCell fourthPlanCell;
    /**
     * A second ConstraintLayout, separate from rootLayout, which getRoot returns.
     */
    public final ConstraintLayout bottomLayout;
    public final InAppPurchasePlanDetailsCell fifthPlanCell;
    public final TabLayout tabLayout;
    public final InAppPurchasePlanDetailsCell sixthPlanCell;
    public final MaterialToolbar toolbar;
    public final ViewPager2 pager;

    /**
     * Assignment is purely positional. Several parameters share a type (six plan cells, two
     * progress indicators, two ConstraintLayouts), so swapping any two still compiles but binds
     * the wrong views. The argument order must match the field order.
     */
    public InAppPurchaseBinding(ConstraintLayout constraintLayout, InAppPurchasePlanDetailsCell inAppPurchasePlanDetailsCell, CircularProgressIndicator circularProgressIndicator, AppBarLayout appBarLayout, MaterialButton materialButton, InAppPurchasePlanDetailsCell inAppPurchasePlanDetailsCell2, CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout2, FrameLayout frameLayout, CircularProgressIndicator circularProgressIndicator2, TextView textView, InAppPurchasePlanDetailsCell inAppPurchasePlanDetailsCell3, InAppPurchasePlanDetailsCell inAppPurchasePlanDetailsCell4, ConstraintLayout constraintLayout2, InAppPurchasePlanDetailsCell inAppPurchasePlanDetailsCell5, TabLayout tabLayout2, InAppPurchasePlanDetailsCell inAppPurchasePlanDetailsCell6, MaterialToolbar materialToolbar, ViewPager2 viewPager2) {
        this.rootLayout = constraintLayout;
        this.monthlyPlanCell = inAppPurchasePlanDetailsCell;
        this.loadingIndicator = circularProgressIndicator;
        this.appBar = appBarLayout;
        this.purchaseButton = materialButton;
        this.yearlyPlanCell = inAppPurchasePlanDetailsCell2;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout2;
        this.contentContainer = frameLayout;
        this.secondLoadingIndicator = circularProgressIndicator2;
        this.statusText = textView;
        this.thirdPlanCell = inAppPurchasePlanDetailsCell3;
        this.fourthPlanCell = inAppPurchasePlanDetailsCell4;
        this.bottomLayout = constraintLayout2;
        this.fifthPlanCell = inAppPurchasePlanDetailsCell5;
        this.tabLayout = tabLayout2;
        this.sixthPlanCell = inAppPurchasePlanDetailsCell6;
        this.toolbar = materialToolbar;
        this.pager = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
