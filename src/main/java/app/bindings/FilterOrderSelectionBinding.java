/*
 * Inflates the order-filter selection screen and binds its apply area, placeholders, list,
 * progress bar, panel and select-or-clear text into one object. The static inflate method looks
 * each child up by id in a fixed order and builds the binding only when all are found. The layout
 * root itself serves as both rootView and cardList. Any missing child ends in a
 * NullPointerException naming that child's resource.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di10.LayoutIds;
import com.ionos.ecommerce.R;
import com.ecwid.android.uikit.widgets.CardListWidget;
import com.ecwid.android.uikit.widgets.ListPlaceholder;
import androidx.viewbinding.ViewBindings;
import ui.LayoutBinding;

public final class FilterOrderSelectionBinding implements LayoutBinding {
    /**
     * Refers to the same object as cardList when built by inflate, since both come from the
     * inflated root.
     */
    public final CardListWidget rootView;

    public final FrameLayout applyLayout;

    public final CardListWidget cardList;

    public final ListPlaceholder emptyPlaceholder;

    public final RecyclerView recyclerView;

    public final ProgressBar loadingProgress;

    public final FrameLayout panel;

    public final ListPlaceholder searchPlaceholder;

    public final TextView selectOrClearAll;

    public FilterOrderSelectionBinding(CardListWidget rootView,
                                       FrameLayout applyLayout,
                                       CardListWidget cardList,
                                       ListPlaceholder emptyPlaceholder,
                                       RecyclerView recyclerView,
                                       ProgressBar loadingProgress,
                                       FrameLayout panel,
                                       ListPlaceholder searchPlaceholder,
                                       TextView selectOrClearAll) {
        this.rootView = rootView;
        this.applyLayout = applyLayout;
        this.cardList = cardList;
        this.emptyPlaceholder = emptyPlaceholder;
        this.recyclerView = recyclerView;
        this.loadingProgress = loadingProgress;
        this.panel = panel;
        this.searchPlaceholder = searchPlaceholder;
        this.selectOrClearAll = selectOrClearAll;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    // Throws if any required child view is missing from the inflated layout.
    public static FilterOrderSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot set to false, the inflated view is not added to parent; parent only
        // supplies layout parameters, so the view is returned detached.
        View root = inflater.inflate(LayoutIds.fragment_filter_order_selection, parent, false);
        // id is set before every lookup, so after a failed lookup it still holds the id of the
        // view that was missing.
        int id;
        id = R.id.fragment_filter_order_selection_apply;
        FrameLayout applyLayout = ViewBindings.findChildViewById(root, id);
        if (applyLayout != null) {
            // The root is cast, not looked up. If the layout's top view is not a CardListWidget,
            // this throws ClassCastException instead of the missing-view error.
            CardListWidget cardList = (CardListWidget) root;
            id = R.id.fragment_filter_order_selection_empty_placeholder;
            ListPlaceholder emptyPlaceholder = ViewBindings.findChildViewById(root, id);
            if (emptyPlaceholder != null) {
                id = R.id.fragment_filter_order_selection_list;
                RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                if (recyclerView != null) {
                    id = R.id.fragment_filter_order_selection_loading_progressbar;
                    ProgressBar loadingProgress = ViewBindings.findChildViewById(root, id);
                    if (loadingProgress != null) {
                        id = R.id.fragment_filter_order_selection_panel;
                        FrameLayout panel = ViewBindings.findChildViewById(root, id);
                        if (panel != null) {
                            id = R.id.fragment_filter_order_selection_search_placeholder;
                            ListPlaceholder searchPlaceholder = ViewBindings.findChildViewById(root, id);
                            if (searchPlaceholder != null) {
                                id = R.id.fragmentFilterOrderSelectionSelectOrClearAll;
                                TextView selectOrClearAll = ViewBindings.findChildViewById(root, id);
                                if (selectOrClearAll != null) {
                                    // Reaching here means all seven lookups returned non-null
                                    // views. root is cast again and also passed as cardList, so
                                    // both fields reference the same view.
                                    return new FilterOrderSelectionBinding((CardListWidget) root, applyLayout, cardList,
                                            emptyPlaceholder, recyclerView, loadingProgress, panel, searchPlaceholder,
                                            selectOrClearAll);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the panel lookup returns null, id still equals
        // R.id.fragment_filter_order_selection_panel, and the message ends with that view's full
        // resource name. The views after it are never searched.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
