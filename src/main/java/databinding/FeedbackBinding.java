/*
 * Holds the satisfaction feedback screen's views: the ConstraintLayout root, the feedback
 * EditText, a thanks text, a continue button, a toolbar with its container, and a plain View named
 * belowText. The constructor stores each view it receives, and getRoot returns the root field.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.component.toolbar.ToolbarContainer;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the satisfaction feedback screen's views (fragment_satisfaction_feedback).
 */
public final class FeedbackBinding implements ViewBinding {

    /**
     * Unlike most bindings here, the root field is public and named root rather than rootView, so
     * callers can also read it directly.
     */
    @NotNull
    public final ConstraintLayout root;

    /**
     * Typed only as View, so callers get no widget-specific methods through this handle.
     */
    @NotNull
    public final View belowText;

    @NotNull
    public final MaterialButton continueButton;

    @NotNull
    public final EditText feedbackText;

    @NotNull
    public final TextView thanksText;

    @NotNull
    public final Toolbar toolbar;

    @NotNull
    public final ToolbarContainer toolbarContainer;

    public FeedbackBinding(
            @NotNull ConstraintLayout root,
            @NotNull View belowText,
            @NotNull MaterialButton continueButton,
            @NotNull EditText feedbackText,
            @NotNull TextView thanksText,
            @NotNull Toolbar toolbar,
            @NotNull ToolbarContainer toolbarContainer
    ) {
        this.root = root;
        this.belowText = belowText;
        this.continueButton = continueButton;
        this.feedbackText = feedbackText;
        this.thanksText = thanksText;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    @NotNull
    @Override
    public View getRoot() {
        return root;
    }
}
