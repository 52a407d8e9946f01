/*
 * Holds the final store-setup step's views: six OnboardingFinalItem views plus a title and a body
 * TextView, under a LinearLayout root. The constructor takes them in field order and stores each
 * one in a final field. getRoot returns the root unchanged.
 */
package onboarding.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.ui.onboarding.widgets.OnboardingFinalItem;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_onboarding_store_setup_step_final layout's views.
 */
public final class FragmentSetupStepFinalBinding implements ViewBinding {

    @NotNull
    public final LinearLayout root;

    /**
     * All six item fields share one type, so only the constructor's argument order ties each view
     * to its field. Swapping two of those arguments still compiles, and one item's content would
     * then go into another item's view.
     */
    @NotNull
    public final OnboardingFinalItem finalItemArea;

    @NotNull
    public final OnboardingFinalItem finalItemCountry;

    @NotNull
    public final OnboardingFinalItem finalItemCurrency;

    @NotNull
    public final OnboardingFinalItem finalItemExperience;

    @NotNull
    public final OnboardingFinalItem finalItemPlatform;

    @NotNull
    public final OnboardingFinalItem finalItemWebsite;

    /**
     * textViewBody and textViewTitle share a type too, so their constructor order matters in the
     * same way.
     */
    @NotNull
    public final TextView textViewBody;

    @NotNull
    public final TextView textViewTitle;

    public FragmentSetupStepFinalBinding(
            @NotNull LinearLayout root,
            @NotNull OnboardingFinalItem finalItemArea,
            @NotNull OnboardingFinalItem finalItemCountry,
            @NotNull OnboardingFinalItem finalItemCurrency,
            @NotNull OnboardingFinalItem finalItemExperience,
            @NotNull OnboardingFinalItem finalItemPlatform,
            @NotNull OnboardingFinalItem finalItemWebsite,
            @NotNull TextView textViewBody,
            @NotNull TextView textViewTitle
    ) {
        this.root = root;
        this.finalItemArea = finalItemArea;
        this.finalItemCountry = finalItemCountry;
        this.finalItemCurrency = finalItemCurrency;
        this.finalItemExperience = finalItemExperience;
        this.finalItemPlatform = finalItemPlatform;
        this.finalItemWebsite = finalItemWebsite;
        this.textViewBody = textViewBody;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Covariant override of ViewBinding.getRoot that returns the LinearLayout itself, so callers
     * can use LinearLayout methods without casting.
     */
    @NotNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
