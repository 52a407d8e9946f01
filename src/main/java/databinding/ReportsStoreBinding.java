/*
 * Turns the store reports layout into a binding. inflate builds the tree, optionally adds it to
 * the parent, and then calls bind. bind finds six required descendants by id and passes them, with
 * the cast root, to the constructor. bind can also be used on a tree inflated elsewhere. Any
 * missing id aborts with a NullPointerException naming the resource, so a layout edit that drops
 * or renames one of these views fails at binding time rather than later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ionos.ecommerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed handles to the store reports layout's views (fragment_reports_store).
 */
public final class ReportsStoreBinding implements ViewBinding {

    /**
     * The top-level FrameLayout; getRoot returns it, and bind fills it by casting the view it was
     * given.
     */
    @NotNull
    public final FrameLayout root;

    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final LinearLayout contentContainer;

    @NotNull
    public final LinearLayout dataErrorContainer;

    @NotNull
    public final LinearLayout networkErrorContainer;

    @NotNull
    public final RecyclerView recyclerView;

    @NotNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public ReportsStoreBinding(
            @NotNull FrameLayout root,
            @NotNull CardWidget cardWidget,
            @NotNull LinearLayout contentContainer,
            @NotNull LinearLayout dataErrorContainer,
            @NotNull LinearLayout networkErrorContainer,
            @NotNull RecyclerView recyclerView,
            @NotNull SwipeRefreshLayout swipeRefreshLayout
    ) {
        this.root = root;
        this.cardWidget = cardWidget;
        this.contentContainer = contentContainer;
        this.dataErrorContainer = dataErrorContainer;
        this.networkErrorContainer = networkErrorContainer;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NotNull
    @Override
    public View getRoot() {
        return root;
    }

    @NotNull
    public static ReportsStoreBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which bind needs for its cast and lookups; the add below does the attaching instead.
        View root = inflater.inflate(R.layout.fragment_reports_store, parent, false);
        // With a null parent the flag has no effect and the view stays detached; inflating against
        // a non-null parent still gives the view that parent's layout params.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NotNull
    public static ReportsStoreBinding bind(@NotNull View root) {
        // Each lookup searches the root's subtree; the order of the checks only decides which
        // missing view is reported first.
        CardWidget cardWidget = root.findViewById(R.id.fragment_reports_store_card_widget);
        if (cardWidget == null) {
            // getResourceName gives the id's full resource name, so the message points at the
            // layout entry.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_reports_store_card_widget));
        }
        LinearLayout contentContainer = root.findViewById(R.id.fragment_reports_store_content_container);
        if (contentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_reports_store_content_container));
        }
        LinearLayout dataErrorContainer = root.findViewById(R.id.fragment_reports_store_data_error_container);
        if (dataErrorContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_reports_store_data_error_container));
        }
        LinearLayout networkErrorContainer = root.findViewById(R.id.fragment_reports_store_network_error_container);
        if (networkErrorContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_reports_store_network_error_container));
        }
        RecyclerView recyclerView = root.findViewById(R.id.fragment_reports_store_recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_reports_store_recycler_view));
        }
        SwipeRefreshLayout swipeRefreshLayout = root.findViewById(R.id.fragment_reports_store_swipe_refresh_layout);
        if (swipeRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_reports_store_swipe_refresh_layout));
        }
        // The cast requires the root passed in to be a FrameLayout; calling bind on another root
        // type throws ClassCastException after all six lookups succeed.
        return new ReportsStoreBinding((FrameLayout) root, cardWidget, contentContainer, dataErrorContainer, networkErrorContainer, recyclerView, swipeRefreshLayout);
    }
}
