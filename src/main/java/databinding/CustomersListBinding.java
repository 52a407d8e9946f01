/*
 * Holds the customer list screen's views: a FrameLayout root, the customers RecyclerView and its
 * swipe-refresh container, three ListPlaceholder views (loading, plain and search), a floating
 * action button and the card list widget. The constructor stores each view it is given, and the
 * binding shows or hides nothing itself.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.uikit.widgets.CardListWidget;
import com.ecwid.android.uikit.widgets.ListPlaceholder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_customers_list layout's views.
 */
public final class CustomersListBinding implements ViewBinding {

    @NotNull
    public final FrameLayout rootView;

    @NotNull
    public final FloatingActionButton customersFloatingActionButton;

    @NotNull
    public final RecyclerView customersList;

    /**
     * Each of the three placeholders is its own view, and this binding holds no rule about which
     * one is visible at a time.
     */
    @NotNull
    public final ListPlaceholder customersLoadingPlaceholder;

    @NotNull
    public final ListPlaceholder customersPlaceholder;

    @NotNull
    public final ListPlaceholder customersSearchPlaceholder;

    /**
     * Stored separately from customersList, so the refresh gesture and the list itself are reached
     * through different fields.
     */
    @NotNull
    public final SwipeRefreshLayout customersSwipeRefreshContainer;

    @NotNull
    public final CardListWidget fragmentCustomersCardlistwidget;

    public CustomersListBinding(
            @NotNull FrameLayout rootView,
            @NotNull FloatingActionButton customersFloatingActionButton,
            @NotNull RecyclerView customersList,
            @NotNull ListPlaceholder customersLoadingPlaceholder,
            @NotNull ListPlaceholder customersPlaceholder,
            @NotNull ListPlaceholder customersSearchPlaceholder,
            @NotNull SwipeRefreshLayout customersSwipeRefreshContainer,
            @NotNull CardListWidget fragmentCustomersCardlistwidget
    ) {
        this.rootView = rootView;
        this.customersFloatingActionButton = customersFloatingActionButton;
        this.customersList = customersList;
        this.customersLoadingPlaceholder = customersLoadingPlaceholder;
        this.customersPlaceholder = customersPlaceholder;
        this.customersSearchPlaceholder = customersSearchPlaceholder;
        this.customersSwipeRefreshContainer = customersSwipeRefreshContainer;
        this.fragmentCustomersCardlistwidget = fragmentCustomersCardlistwidget;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
