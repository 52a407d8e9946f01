/*
 * Bundles the views of one catalog category row into final public fields, set once by the public
 * constructor with no lookup or checks. Besides plain views it holds a nested
 * CategorySwipePanelBinding for the included right swipe panel, so code reaches that panel through
 * this field. getRoot returns the LinearLayout rootView.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.ecwid.android.general.base.views.HorizontalDivider;
import com.ecwid.android.uikit.widgets.GradientCircleWidget;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the views of one category row of the catalog list (layout item_category).
 */
public final class ItemCategoryBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final GradientCircleWidget itemCategoryGradientCircleWidget;

    @NotNull
    public final HorizontalDivider itemCategoryHorizontalDivider;

    @NotNull
    public final ImageView itemCategoryImageViewIcon;

    @NotNull
    public final LinearLayout itemCategoryLinearLayoutContainer;

    /**
     * Unlike the other fields this is not a View but another binding object, passed in ready-made
     * by whoever builds this one.
     */
    @NotNull
    public final CategorySwipePanelBinding itemCategoryRightSwipePanelInclude;

    @NotNull
    public final SwipeLayout itemCategorySwipeItem;

    @NotNull
    public final TextView itemCategoryTextViewCount;

    @NotNull
    public final TextView itemCategoryTextViewName;

    /**
     * Two LinearLayout and two TextView parameters share types, so swapping count and name, or the
     * root and the container, still compiles; keep call sites in step with this signature.
     */
    public ItemCategoryBinding(
            @NotNull LinearLayout rootView,
            @NotNull GradientCircleWidget itemCategoryGradientCircleWidget,
            @NotNull HorizontalDivider itemCategoryHorizontalDivider,
            @NotNull ImageView itemCategoryImageViewIcon,
            @NotNull LinearLayout itemCategoryLinearLayoutContainer,
            @NotNull CategorySwipePanelBinding itemCategoryRightSwipePanelInclude,
            @NotNull SwipeLayout itemCategorySwipeItem,
            @NotNull TextView itemCategoryTextViewCount,
            @NotNull TextView itemCategoryTextViewName
    ) {
        this.rootView = rootView;
        this.itemCategoryGradientCircleWidget = itemCategoryGradientCircleWidget;
        this.itemCategoryHorizontalDivider = itemCategoryHorizontalDivider;
        this.itemCategoryImageViewIcon = itemCategoryImageViewIcon;
        this.itemCategoryLinearLayoutContainer = itemCategoryLinearLayoutContainer;
        this.itemCategoryRightSwipePanelInclude = itemCategoryRightSwipePanelInclude;
        this.itemCategorySwipeItem = itemCategorySwipeItem;
        this.itemCategoryTextViewCount = itemCategoryTextViewCount;
        this.itemCategoryTextViewName = itemCategoryTextViewName;
    }

    /**
     * Returns the outer LinearLayout, not the SwipeLayout.
     */
    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
