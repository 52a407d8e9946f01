/*
 * Holds one store-setup step's views as final fields: a title, a body text and a RecyclerView of
 * choices inside a ConstraintLayout root. The constructor stores views that the caller has already
 * found, and getRoot hands back that same root.
 */
package onboarding.bindings;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_onboarding_store_setup_step layout's views.
 */
public final class FragmentSetupStepBinding implements ViewBinding {

    @NotNull
    public final ConstraintLayout root;

    /**
     * The RecyclerView shows nothing until a caller gives it an adapter and a layout manager.
     */
    @NotNull
    public final RecyclerView recyclerViewChoices;

    @NotNull
    public final TextView textViewBody;

    @NotNull
    public final TextView textViewTitle;

    public FragmentSetupStepBinding(
            @NotNull ConstraintLayout root,
            @NotNull RecyclerView recyclerViewChoices,
            @NotNull TextView textViewBody,
            @NotNull TextView textViewTitle
    ) {
        this.root = root;
        this.recyclerViewChoices = recyclerViewChoices;
        this.textViewBody = textViewBody;
        this.textViewTitle = textViewTitle;
    }

    @NotNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
