/*
 * Holds named int ids as non-final static fields sorted by name, with values rising strictly, so
 * each field has its own value and every read sees the value current at run time.
 */
package app.onboarding4;

@SuppressWarnings("ALL")
/** Layout resource ids. */
public final class LayoutIds {

    public static int a_fragment_holder = 2131558403;
    /**
     * Starts a run of eight fragment_onboarding_ entries whose values step by one through
     * fragment_onboarding_store_setup_step_final.
     */
    public static int fragment_onboarding_account_password = 2131558573;
    public static int fragment_onboarding_bottom_sheet = 2131558574;
    public static int fragment_onboarding_create_account_email = 2131558575;
    /**
     * Critical update app.
     */
    public static int fragment_onboarding_critical_update = 2131558576;
    /**
     * Onboarding login screen.
     */
    public static int fragment_onboarding_login = 2131558577;

    public static int fragment_onboarding_store_setup = 2131558578;

    public static int fragment_onboarding_store_setup_step = 2131558579;

    public static int fragment_onboarding_store_setup_step_final = 2131558580;

    public static int holder_onboarding_paywall_hint = 2131558666;

    public static int item_onboarding_setup_choice = 2131558720;

    /**
     * First of six view_onboarding_ entries with consecutive values, ending at
     * view_onboarding_website_hint.
     */
    public static int view_onboarding_edit_text = 2131558934;

    public static int view_onboarding_final_item = 2131558935;

    public static int view_onboarding_setup_choice = 2131558936;

    public static int view_onboarding_setup_paywall_hint = 2131558937;
    public static int view_onboarding_tutorial = 2131558938;

    public static int view_onboarding_website_hint = 2131558939;

    /** Small space between views. */
    public static int view_small_height_space = 2131558993;
}
