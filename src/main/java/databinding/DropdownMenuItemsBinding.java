/*
 * Wraps the dropdown items layout, whose single view is a RecyclerView serving as both the root
 * and the list. inflate builds the layout without attaching it and passes that one view for both
 * fields, so rootView and recyclerView refer to the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ionos.ecommerce.R;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the dropdown_menu_items layout's views: the list of a dropdown's items.
 */
public final class DropdownMenuItemsBinding implements ViewBinding {

    @NotNull
    public final RecyclerView rootView;

    @NotNull
    public final RecyclerView recyclerView;

    public DropdownMenuItemsBinding(@NotNull RecyclerView rootView, @NotNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NotNull
    public static DropdownMenuItemsBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The cast requires the layout's top view to be a RecyclerView. Passing false leaves
        // attaching to the caller, even when a parent is given.
        RecyclerView root = (RecyclerView) inflater.inflate(R.layout.dropdown_menu_items, parent, false);
        return new DropdownMenuItemsBinding(root, root);
    }
}
