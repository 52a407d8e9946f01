/*
 * Gives a host typed access to one inflated layout: inflate builds the view tree and the binding,
 * after which getRoot is the view the host shows and recyclerView is where an adapter is set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ionos.ecommerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed handles to the comparison items sheet's views; the list is its own root.
 */
public final class ReportDetailsCompareItemsBinding implements ViewBinding {

    @NotNull
    private final RecyclerView rootView;

    @NotNull
    public final RecyclerView recyclerView;

    public ReportDetailsCompareItemsBinding(@NotNull RecyclerView rootView, @NotNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout without attaching it to the container. */
    @NotNull
    public static ReportDetailsCompareItemsBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_report_details_compare_items, container, false);
        // The cast needs the layout's top-level element to be a RecyclerView; any other root
        // throws ClassCastException here, before any binding exists.
        RecyclerView recyclerView = (RecyclerView) view;
        return new ReportDetailsCompareItemsBinding(recyclerView, recyclerView);
    }
}
