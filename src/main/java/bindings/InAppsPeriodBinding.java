/*
 * Holds a ConstraintLayout root, month and year plan options and a subscribe button as public
 * final fields, and getRoot returns the root.
 */
package bindings;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.features.inapps.impl.view.InAppsPlanOptionView;
import com.google.android.material.button.MaterialButton;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the billing period bottom sheet's views (fragment_bottom_sheet_period).
 */
public final class InAppsPeriodBinding implements ViewBinding {

    @NotNull
    public final ConstraintLayout rootView;

    /**
     * monthOption and yearOption are both InAppsPlanOptionView, with subscribeButton between them
     * in the constructor, so only position fixes which is which.
     */
    @NotNull
    public final InAppsPlanOptionView monthOption;

    @NotNull
    public final MaterialButton subscribeButton;

    @NotNull
    public final InAppsPlanOptionView yearOption;

    public InAppsPeriodBinding(
            @NotNull ConstraintLayout rootView,
            @NotNull InAppsPlanOptionView monthOption,
            @NotNull MaterialButton subscribeButton,
            @NotNull InAppsPlanOptionView yearOption
    ) {
        this.rootView = rootView;
        this.monthOption = monthOption;
        this.subscribeButton = subscribeButton;
        this.yearOption = yearOption;
    }

    @NotNull
    @Override
    public View getRoot() {
        // Returns the ConstraintLayout root.
        return rootView;
    }
}
