/*
 * Holds the password step's views as final fields, set once by the constructor and read directly
 * by callers. The fields match EmailBinding's, except that continueButton is a
 * MaterialButtonWithLoader and the input is passwordInput. The constructor order also differs:
 * holderView and titleView come before the input, not after it.
 */
package onboarding.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.ui.onboarding.widgets.OnboardingEditText;
import com.ecwid.android.uikit.widgets.MaterialButtonWithLoader;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_onboarding_account_password layout's views.
 */
public final class PasswordBinding implements ViewBinding {

    @NotNull
    public final ConstraintLayout rootLayout;

    @NotNull
    public final ImageView backButton;

    /**
     * This field's type differs from EmailBinding's continueButton, so code that handles one
     * binding's button cannot take the other's unchanged.
     */
    @NotNull
    public final MaterialButtonWithLoader continueButton;

    @NotNull
    public final View holderView;

    @NotNull
    public final TextView titleView;

    @NotNull
    public final OnboardingEditText passwordInput;

    public PasswordBinding(
            @NotNull ConstraintLayout rootLayout,
            @NotNull ImageView backButton,
            @NotNull MaterialButtonWithLoader continueButton,
            @NotNull View holderView,
            @NotNull TextView titleView,
            @NotNull OnboardingEditText passwordInput
    ) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.continueButton = continueButton;
        this.holderView = holderView;
        this.titleView = titleView;
        this.passwordInput = passwordInput;
    }

    /**
     * Returns rootLayout, the object the constructor stored, typed as ConstraintLayout.
     */
    @NotNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
