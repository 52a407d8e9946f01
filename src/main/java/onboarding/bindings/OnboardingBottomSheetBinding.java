/*
 * Holds the onboarding sign-in bottom sheet's views as final fields that the constructor sets
 * once. There are two MaterialButtonWithLoader fields, two plain MaterialButton fields, a close
 * icon, a title, the terms-and-privacy text and a Group. getRoot returns the ConstraintLayout
 * root.
 */
package onboarding.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.uikit.widgets.MaterialButtonWithLoader;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_onboarding_bottom_sheet layout's views.
 */
public final class OnboardingBottomSheetBinding implements ViewBinding {

    @NotNull
    public final ConstraintLayout root;

    @NotNull
    public final MaterialButtonWithLoader googleLoader;

    @NotNull
    public final MaterialButton signInWithEmail;

    @NotNull
    public final MaterialButtonWithLoader qrLoader;

    @NotNull
    public final MaterialButton signUpWithEmail;

    @NotNull
    public final ImageView close;

    /**
     * This Group is a ConstraintLayout helper, not a container. It has no children of its own and
     * applies its visibility to the views whose ids it references, so hiding it hides all of those
     * views together.
     */
    @NotNull
    public final Group signInGroup;

    @NotNull
    public final TextView termsAndPrivacy;

    @NotNull
    public final TextView title;

    /**
     * Some arguments share a type: googleLoader and qrLoader, signInWithEmail and signUpWithEmail,
     * and termsAndPrivacy and title. Only their position tells them apart, so callers must keep
     * this order.
     */
    public OnboardingBottomSheetBinding(
            @NotNull ConstraintLayout root,
            @NotNull MaterialButtonWithLoader googleLoader,
            @NotNull MaterialButton signInWithEmail,
            @NotNull MaterialButtonWithLoader qrLoader,
            @NotNull MaterialButton signUpWithEmail,
            @NotNull ImageView close,
            @NotNull Group signInGroup,
            @NotNull TextView termsAndPrivacy,
            @NotNull TextView title
    ) {
        this.root = root;
        this.googleLoader = googleLoader;
        this.signInWithEmail = signInWithEmail;
        this.qrLoader = qrLoader;
        this.signUpWithEmail = signUpWithEmail;
        this.close = close;
        this.signInGroup = signInGroup;
        this.termsAndPrivacy = termsAndPrivacy;
        this.title = title;
    }

    @NotNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
