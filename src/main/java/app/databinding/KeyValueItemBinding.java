/*
 * Holds the root layout and three child views of one key/value row as final fields, set once in
 * the constructor. The two OneLineView cells and the divider sit beside each other. getRoot hands
 * out the root, which is the view that callers add to or reuse in their own layouts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.HorizontalDivider;
import com.ecwid.android.general.base.views.OneLineView;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the views of one key/value row (layout view_key_value_item_cell).
 */
public final class KeyValueItemBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final OneLineView viewKeyValueItemCell;

    @NotNull
    public final HorizontalDivider viewKeyValueItemDivider;

    @NotNull
    public final OneLineView viewKeyValueItemMultilineCell;

    public KeyValueItemBinding(
            @NotNull LinearLayout rootView,
            @NotNull OneLineView viewKeyValueItemCell,
            @NotNull HorizontalDivider viewKeyValueItemDivider,
            @NotNull OneLineView viewKeyValueItemMultilineCell
    ) {
        // Nothing is checked here: in Java the @NotNull annotations only document that every view
        // must be given, and a null would be stored as is.
        this.rootView = rootView;
        this.viewKeyValueItemCell = viewKeyValueItemCell;
        this.viewKeyValueItemDivider = viewKeyValueItemDivider;
        this.viewKeyValueItemMultilineCell = viewKeyValueItemMultilineCell;
    }

    @NotNull
    @Override
    public View getRoot() {
        // The root is the row's LinearLayout itself, not one of the child views held beside it.
        return rootView;
    }
}
