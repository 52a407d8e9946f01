package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the new option screen's views: its card and three sections. The root card widget is also the screen's card widget.
 */
public final class ProductOptionCreatingBinding implements ViewBinding {

    @NotNull
    public final CardWidget rootView;

    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final InputsBinding inputs;

    @NotNull
    public final SelectionsBinding selections;

    @NotNull
    public final ChoicesBinding choices;

    public ProductOptionCreatingBinding(
            @NotNull CardWidget rootView,
            @NotNull CardWidget cardWidget,
            @NotNull InputsBinding inputs,
            @NotNull SelectionsBinding selections,
            @NotNull ChoicesBinding choices
    ) {
        this.rootView = rootView;
        this.cardWidget = cardWidget;
        this.inputs = inputs;
        this.selections = selections;
        this.choices = choices;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
