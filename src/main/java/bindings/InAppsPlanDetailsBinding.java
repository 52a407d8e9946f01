/*
 * Holds the views of one plan page, with all ten fields set once in the constructor. There is no
 * separate rootView field: getRoot returns scrollView, so the same reference serves callers of
 * both the field and the interface.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to one plan's details page (fragment_plan_details); the scroll view is the root.
 */
public final class InAppsPlanDetailsBinding implements ViewBinding {

    /**
     * Also what getRoot returns, so changing this field's type changes what ViewBinding callers
     * receive.
     */
    @NotNull
    public final NestedScrollView scrollView;

    @NotNull
    public final MaterialButton subscribeButton;

    /**
     * The seven TextView fields are declared in alphabetical order, with recyclerView between
     * priceTextView and renewingHintTextView, and the constructor takes them in that same order.
     */
    @NotNull
    public final TextView featuresSummaryTextView;

    @NotNull
    public final TextView nameTextView;

    @NotNull
    public final TextView priceTextView;

    @NotNull
    public final RecyclerView recyclerView;

    @NotNull
    public final TextView renewingHintTextView;

    /**
     * The two ribbon texts sit next to each other and share a type, so swapping ribbonBestTextView
     * and ribbonYoursTextView in the constructor still compiles.
     */
    @NotNull
    public final TextView ribbonBestTextView;

    @NotNull
    public final TextView ribbonYoursTextView;

    @NotNull
    public final TextView tosTextView;

    /**
     * With seven TextView parameters, position is the only thing that ties each text to its field.
     */
    public InAppsPlanDetailsBinding(
            @NotNull NestedScrollView scrollView,
            @NotNull MaterialButton subscribeButton,
            @NotNull TextView featuresSummaryTextView,
            @NotNull TextView nameTextView,
            @NotNull TextView priceTextView,
            @NotNull RecyclerView recyclerView,
            @NotNull TextView renewingHintTextView,
            @NotNull TextView ribbonBestTextView,
            @NotNull TextView ribbonYoursTextView,
            @NotNull TextView tosTextView
    ) {
        this.scrollView = scrollView;
        this.subscribeButton = subscribeButton;
        this.featuresSummaryTextView = featuresSummaryTextView;
        this.nameTextView = nameTextView;
        this.priceTextView = priceTextView;
        this.recyclerView = recyclerView;
        this.renewingHintTextView = renewingHintTextView;
        this.ribbonBestTextView = ribbonBestTextView;
        this.ribbonYoursTextView = ribbonYoursTextView;
        this.tosTextView = tosTextView;
    }

    @NotNull
    @Override
    public View getRoot() {
        // Returns scrollView, the only root this binding has.
        return scrollView;
    }
}
