/*
 * View binding holding a LinearLayout root and its single TextView.
 */
package onboarding.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class OnboardingTextBinding implements androidx.viewbinding.ViewBinding {
    public final TextView textView;
    public final LinearLayout root;

    public OnboardingTextBinding(LinearLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public final View getRoot() { return root; }
}
