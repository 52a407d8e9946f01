/*
 * View binding for an onboarding card: a LinearLayout root holding a description text and an
 * action button.
 */
package onboarding.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class OnboardingCardBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialButton actionButton;
    public final TextView descriptionView;
    public final LinearLayout root;

    /**
     * Takes views that were already found; nothing here inflates or looks them up.
     */
    public OnboardingCardBinding(LinearLayout root, TextView descriptionView, MaterialButton actionButton) {
        this.root = root;
        this.descriptionView = descriptionView;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() { return root; }
}
