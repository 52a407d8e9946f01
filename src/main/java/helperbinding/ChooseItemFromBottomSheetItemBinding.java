/*
 * Holds views of one row that the caller passes in ready made: the FrameLayout root and a Button.
 */
package helperbinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to one row of the choose-item sheet (choose_item_from_bottom_sheet_item).
 */
public final class ChooseItemFromBottomSheetItemBinding implements ViewBinding {

    @NotNull
    public final FrameLayout rootView;

    /**
     * Only a reference to the row's button. Nothing here sets its text or its click listener.
     */
    @NotNull
    public final Button chooseItemFromBottomSheetItemButton;

    public ChooseItemFromBottomSheetItemBinding(
            @NotNull FrameLayout rootView,
            @NotNull Button chooseItemFromBottomSheetItemButton
    ) {
        this.rootView = rootView;
        this.chooseItemFromBottomSheetItemButton = chooseItemFromBottomSheetItemButton;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
