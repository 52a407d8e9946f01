/*
 * Holds a score row's root layout and its four text views (date, rank, time and turns) so that
 * code can fill the row directly. The constructor takes views that have already been found and
 * keeps them in final fields, which are never reassigned.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the views of one score row (layout item_score).
 */
public final class ScoreItemBinding implements ViewBinding {

    @NotNull
    public final ConstraintLayout root;

    @NotNull
    public final TextView dateText;

    @NotNull
    public final TextView rankText;

    @NotNull
    public final TextView timeText;

    @NotNull
    public final TextView turnsText;

    public ScoreItemBinding(
            @NotNull ConstraintLayout root,
            @NotNull TextView dateText,
            @NotNull TextView rankText,
            @NotNull TextView timeText,
            @NotNull TextView turnsText
    ) {
        this.root = root;
        this.dateText = dateText;
        this.rankText = rankText;
        this.timeText = timeText;
        this.turnsText = turnsText;
    }

    /**
     * The root that ViewBinding asks for is the row's ConstraintLayout itself.
     */
    @NotNull
    @Override
    public View getRoot() {
        return root;
    }
}
