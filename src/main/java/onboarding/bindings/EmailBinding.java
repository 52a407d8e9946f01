/*
 * Holds the views of the email-entry onboarding layout as public final fields, each set once by
 * the constructor. Nothing here inflates or finds views: whoever builds the binding passes each
 * one in. getRoot returns the same ConstraintLayout that was passed as rootLayout.
 */
package onboarding.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.ui.onboarding.widgets.OnboardingEditText;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_onboarding_create_account_email layout's views.
 */
public final class EmailBinding implements ViewBinding {

    @NotNull
    public final ConstraintLayout rootLayout;

    @NotNull
    public final ImageView backButton;

    @NotNull
    public final MaterialButton continueButton;

    @NotNull
    public final OnboardingEditText emailInput;

    @NotNull
    public final View holderView;

    @NotNull
    public final TextView titleView;

    public EmailBinding(
            @NotNull ConstraintLayout rootLayout,
            @NotNull ImageView backButton,
            @NotNull MaterialButton continueButton,
            @NotNull OnboardingEditText emailInput,
            @NotNull View holderView,
            @NotNull TextView titleView
    ) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.continueButton = continueButton;
        this.emailInput = emailInput;
        this.holderView = holderView;
        this.titleView = titleView;
    }

    /**
     * Narrows ViewBinding's View return to ConstraintLayout as a covariant override, so callers
     * get the layout type without a cast.
     */
    @NotNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
