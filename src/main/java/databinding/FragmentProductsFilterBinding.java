/*
 * Holds final, typed references to the products filter layout: a CardWidget root, an apply button,
 * a second CardWidget field and four dropdown widgets. The constructor assigns each argument to
 * its same-named field once. getRoot exposes the root through the ViewBinding interface.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the products filter layout's views (res/layout/fragment_products_filter.xml).
 */
public final class FragmentProductsFilterBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot; it has the same type as the public cardWidget
     * field, but the two are stored separately.
     */
    @NotNull
    private final CardWidget rootView;

    @NotNull
    public final MaterialButton fragmentProductsFilterButtonApplyFilter;

    @NotNull
    public final CardWidget cardWidget;

    /**
     * First of four DropdownWidget fields (availability, categories, sort by, stock status); since
     * they share a type, only the field name says which filter a widget serves.
     */
    @NotNull
    public final DropdownWidget fragmentProductsFilterDropdownWidgetAvailability;

    @NotNull
    public final DropdownWidget fragmentProductsFilterDropdownWidgetCategories;

    @NotNull
    public final DropdownWidget fragmentProductsFilterDropdownWidgetSortBy;

    @NotNull
    public final DropdownWidget fragmentProductsFilterDropdownWidgetStockStatus;

    /**
     * The two CardWidget arguments and the four DropdownWidget arguments are positional with
     * identical types, so reordering them compiles silently but binds views to the wrong fields.
     */
    public FragmentProductsFilterBinding(
            @NotNull CardWidget rootView,
            @NotNull MaterialButton fragmentProductsFilterButtonApplyFilter,
            @NotNull CardWidget cardWidget,
            @NotNull DropdownWidget fragmentProductsFilterDropdownWidgetAvailability,
            @NotNull DropdownWidget fragmentProductsFilterDropdownWidgetCategories,
            @NotNull DropdownWidget fragmentProductsFilterDropdownWidgetSortBy,
            @NotNull DropdownWidget fragmentProductsFilterDropdownWidgetStockStatus
    ) {
        // Plain reference assignments with no null checks or copies, so each field holds exactly
        // the object the caller passed.
        this.rootView = rootView;
        this.fragmentProductsFilterButtonApplyFilter = fragmentProductsFilterButtonApplyFilter;
        this.cardWidget = cardWidget;
        this.fragmentProductsFilterDropdownWidgetAvailability = fragmentProductsFilterDropdownWidgetAvailability;
        this.fragmentProductsFilterDropdownWidgetCategories = fragmentProductsFilterDropdownWidgetCategories;
        this.fragmentProductsFilterDropdownWidgetSortBy = fragmentProductsFilterDropdownWidgetSortBy;
        this.fragmentProductsFilterDropdownWidgetStockStatus = fragmentProductsFilterDropdownWidgetStockStatus;
    }

    @NotNull
    @Override
    public View getRoot() {
        // The card widget is the layout's root.
        return rootView;
    }
}
