/*
 * The index fields name positions in the four-element OnboardingEditText array: the hint index has
 * no initializer and so is 0, inputType is 1, imeOptions 2 and isClearedField 3.
 */
package app.onboarding4;

/** Styleable resource ids. */
@SuppressWarnings("ALL")
public final class StyleableIds {

    /** Attributes of OnboardingEditText. */
    public static int[] OnboardingEditText = {16843088, 16843296, 16843364, 2130969288};
    public static int OnboardingEditText_android_hint;
    public static int OnboardingEditText_android_imeOptions = 2;
    public static int OnboardingEditText_android_inputType = 1;
    public static int OnboardingEditText_isClearedField = 3;
}
