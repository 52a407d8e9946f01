/*
 * Holds the score screen's six views in final public fields, all set once by the constructor.
 * Users reach each view directly through its field, and getRoot gives the ConstraintLayout that
 * contains the others.
 */
package app.satisfaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.satisfactionmeasure.base.score.ScoreView;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the satisfaction score screen's views (fragment_satisfaction_score).
 */
public final class ScoreBinding2 implements ViewBinding {

    @NotNull
    public final ConstraintLayout rootView;

    @NotNull
    public final ImageView closeButton;

    @NotNull
    public final MaterialButton continueButton;

    @NotNull
    public final ScoreView scoreView;

    @NotNull
    public final TextView questionText;

    @NotNull
    public final ImageView reactionImage;

    /**
     * Takes the views in the same order as the fields and stores each one unchanged. Nothing here
     * checks the arguments, whatever their annotations say.
     */
    public ScoreBinding2(
            @NotNull ConstraintLayout rootView,
            @NotNull ImageView closeButton,
            @NotNull MaterialButton continueButton,
            @NotNull ScoreView scoreView,
            @NotNull TextView questionText,
            @NotNull ImageView reactionImage
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.continueButton = continueButton;
        this.scoreView = scoreView;
        this.questionText = questionText;
        this.reactionImage = reactionImage;
    }

    /**
     * Returns the same rootView object on every call.
     */
    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
