/*
 * Keeps references to the views of a card layout that combines a dropdown, an editable title, two
 * buttons, a divider, a linear container, a progress bar, a recycler list and a switch. Everything
 * is set once in the constructor, and getRoot returns the outer card that rootView holds.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.HorizontalDivider;
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget;
import com.ecwid.android.uikit.widgets.editwidgets.EditTitleWidget;
import com.google.android.material.button.MaterialButton;
import ui.LayoutBinding;

public final class DropdownEditTitleBinding implements LayoutBinding {
    public final CardWidget rootView;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    /**
     * Has the same type as rootView and is passed as a separate argument just before dropdown, so
     * passing the two cards in swapped order is not caught by the compiler.
     */
    public final CardWidget card;

    public final DropdownWidget dropdown;

    public final EditTitleWidget editTitle;

    public final HorizontalDivider divider;

    public final LinearLayout container;

    public final ProgressBar progress;

    public final RecyclerView recyclerView;

    /**
     * Typed as SwitchCompat, unlike the SilentSwitchCompat fields in other bindings of this
     * package.
     */
    public final SwitchCompat switchView;

    // The scroll view is accepted but not kept.
    public DropdownEditTitleBinding(CardWidget rootView,
                                    MaterialButton firstButton,
                                    MaterialButton secondButton,
                                    CardWidget card,
                                    DropdownWidget dropdown,
                                    EditTitleWidget editTitle,
                                    NestedScrollView scrollView,
                                    HorizontalDivider divider,
                                    LinearLayout container,
                                    ProgressBar progress,
                                    RecyclerView recyclerView,
                                    SwitchCompat switchView) {
        // The seventh argument has no field, so argument positions after it no longer line up
        // one-to-one with field order; keep this in mind when adding or reordering parameters.
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.card = card;
        this.dropdown = dropdown;
        this.editTitle = editTitle;
        this.divider = divider;
        this.container = container;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.switchView = switchView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
