/*
 * Holds views that the caller has already made and does nothing more. getRoot returns the rootView
 * it was given.
 */
package helperbinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the choose-item sheet (choose_item_from_bottom_sheet): the list is the root.
 */
public final class ChooseItemFromBottomSheetBinding implements ViewBinding {

    @NotNull
    public final RecyclerView rootView;

    @NotNull
    public final RecyclerView chooseItemFromBottomSheetRecyclerView;

    public ChooseItemFromBottomSheetBinding(
            @NotNull RecyclerView rootView,
            @NotNull RecyclerView chooseItemFromBottomSheetRecyclerView
    ) {
        this.rootView = rootView;
        this.chooseItemFromBottomSheetRecyclerView = chooseItemFromBottomSheetRecyclerView;
    }

    @NotNull
    @Override
    public View getRoot() {
        // The root is the RecyclerView itself, not a container around it.
        return rootView;
    }
}
