/*
 * Bundles seven views of the onboarding login layout into public final fields that the constructor
 * sets once: two ConstraintLayouts, the animated tutorial, two MaterialButtons, a logo ImageView
 * and a Toolbar. getRoot returns rootLayout typed as ConstraintLayout, so callers get
 * layout-specific methods without a cast.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.ui.onboarding.widgets.OnboardingAnimatedTutorial;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_onboarding_login layout's views.
 */
public final class OnboardingLoginBinding implements ViewBinding {

    @NotNull
    public final ConstraintLayout rootLayout;

    @NotNull
    public final OnboardingAnimatedTutorial animatedTutorial;

    @NotNull
    public final MaterialButton signInButton;

    @NotNull
    public final MaterialButton signUpButton;

    /**
     * A second ConstraintLayout kept apart from rootLayout; getRoot never returns it.
     */
    @NotNull
    public final ConstraintLayout contentLayout;

    @NotNull
    public final ImageView logoImage;

    @NotNull
    public final Toolbar toolbar;

    /**
     * signInButton and signUpButton share a type, so swapping those two arguments still compiles
     * and swaps the handles.
     */
    public OnboardingLoginBinding(
            @NotNull ConstraintLayout rootLayout,
            @NotNull OnboardingAnimatedTutorial animatedTutorial,
            @NotNull MaterialButton signInButton,
            @NotNull MaterialButton signUpButton,
            @NotNull ConstraintLayout contentLayout,
            @NotNull ImageView logoImage,
            @NotNull Toolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.animatedTutorial = animatedTutorial;
        this.signInButton = signInButton;
        this.signUpButton = signUpButton;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.toolbar = toolbar;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, which Java allows as a covariant
     * override.
     */
    @NotNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
