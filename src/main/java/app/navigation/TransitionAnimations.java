/*
 * Holds twelve int values, six with a modal prefix and six with a push prefix, each group using
 * the same suffixes for forward, back and interpolator entries.
 */
package app.navigation;

public final class TransitionAnimations {
    /**
     * The fields are static but not final, so they are not compile-time constants and any code can
     * reassign them at runtime.
     */
    public static int modal_forward_next_screen = 2130772028;

    public static int modal_forward_current_screen = 2130772027;

    public static int modal_back_current_screen = 2130772024;

    public static int modal_back_previous_screen = 2130772025;

    public static int modal_accelerate_interpolator = 2130772023;

    public static int modal_decelerate_interpolator = 2130772026;

    public static int push_forward_next_screen = 2130772037;

    public static int push_forward_current_screen = 2130772036;

    public static int push_back_current_screen = 2130772033;

    public static int push_back_previous_screen = 2130772034;

    public static int push_accelerate_interpolator = 2130772032;

    public static int push_decelerate_interpolator = 2130772035;
}
