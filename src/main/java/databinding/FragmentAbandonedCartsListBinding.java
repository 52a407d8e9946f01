/*
 * Gives typed access to the abandoned carts list layout's views so callers skip repeated id
 * lookups. A caller either calls inflate, which builds the tree from fragment_abandoned_carts_list
 * and passes it to bind, or hands an existing tree straight to bind. bind resolves five child
 * views by id and stops at the first one missing. It then casts the root to FrameLayout and builds
 * the binding, whose fields stay fixed for its lifetime.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.uikit.widgets.CardListWidget;
import com.ecwid.android.uikit.widgets.ListPlaceholder;
import com.ionos.ecommerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed handles to the abandoned carts list's views (fragment_abandoned_carts_list).
 */
public final class FragmentAbandonedCartsListBinding implements ViewBinding {

    /**
     * The layout's top view. bind fills it by casting, not by an id lookup, and getRoot returns
     * this same instance.
     */
    @NotNull
    public final FrameLayout root;

    @NotNull
    public final CardListWidget fragmentPrileRaListCardlistwidget;

    @NotNull
    public final RecyclerView prileRaList;

    @NotNull
    public final ListPlaceholder prileRaLoadingPlaceholder;

    @NotNull
    public final ListPlaceholder prileRaPlaceholder;

    @NotNull
    public final SwipeRefreshLayout swipeRefreshContainer;

    /**
     * Stores each argument unchanged and checks nothing; bind is the path that proves every view
     * exists first.
     */
    public FragmentAbandonedCartsListBinding(
            @NotNull FrameLayout root,
            @NotNull CardListWidget fragmentPrileRaListCardlistwidget,
            @NotNull RecyclerView prileRaList,
            @NotNull ListPlaceholder prileRaLoadingPlaceholder,
            @NotNull ListPlaceholder prileRaPlaceholder,
            @NotNull SwipeRefreshLayout swipeRefreshContainer
    ) {
        this.root = root;
        this.fragmentPrileRaListCardlistwidget = fragmentPrileRaListCardlistwidget;
        this.prileRaList = prileRaList;
        this.prileRaLoadingPlaceholder = prileRaLoadingPlaceholder;
        this.prileRaPlaceholder = prileRaPlaceholder;
        this.swipeRefreshContainer = swipeRefreshContainer;
    }

    @NotNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The view is added to parent only when attachToParent is true and parent is non-null. With a
     * null parent the flag is ignored and the binding's root stays detached.
     */
    @NotNull
    public static FragmentAbandonedCartsListBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout's own root rather than
        // parent, which bind needs, while parent can still supply layout params.
        View root = inflater.inflate(R.layout.fragment_abandoned_carts_list, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and each has its own check. The first absent id throws a
     * NullPointerException naming that id's resource, and no later view is searched. A root that
     * is not a FrameLayout passes every check and then fails the cast with ClassCastException.
     */
    @NotNull
    public static FragmentAbandonedCartsListBinding bind(@NotNull View root) {
        CardListWidget fragmentPrileRaListCardlistwidget = root.findViewById(R.id.fragment_prile_ra_list_cardlistwidget);
        if (fragmentPrileRaListCardlistwidget == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_prile_ra_list_cardlistwidget));
        }
        RecyclerView prileRaList = root.findViewById(R.id.prile_ra_list);
        if (prileRaList == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.prile_ra_list));
        }
        ListPlaceholder prileRaLoadingPlaceholder = root.findViewById(R.id.prile_ra_loading_placeholder);
        if (prileRaLoadingPlaceholder == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.prile_ra_loading_placeholder));
        }
        ListPlaceholder prileRaPlaceholder = root.findViewById(R.id.prile_ra_placeholder);
        if (prileRaPlaceholder == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.prile_ra_placeholder));
        }
        SwipeRefreshLayout swipeRefreshContainer = root.findViewById(R.id.swipe_refresh_container);
        if (swipeRefreshContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.swipe_refresh_container));
        }
        return new FragmentAbandonedCartsListBinding((FrameLayout) root, fragmentPrileRaListCardlistwidget, prileRaList, prileRaLoadingPlaceholder, prileRaPlaceholder, swipeRefreshContainer);
    }
}
