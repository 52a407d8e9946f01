/*
 * Holds named int ids as static fields ordered by name, with values rising strictly from first to
 * last, so no two fields share a value. The fields are not final, so they are not compile-time
 * constants: every read fetches the current value at run time, and an assignment anywhere would
 * change what all later readers see. The annotation asks tools to suppress warnings for the whole
 * class.
 */
package app.onboarding4;

@SuppressWarnings("ALL")
/** Drawable resource ids. */
public final class DrawableIds {

    /** Background for bottom sheet in onboarding screen. */
    public static int background_onboarding_bottom_sheet = 2131230871;

    /** Background view for EditText. */
    public static int background_onboarding_edit_text = 2131230875;

    /**
     * Sits one above background_onboarding_edit_text and closes the run of entries starting with
     * background_.
     */
    public static int background_premium_choice = 2131230876;

    /** First onboarding tutorial image. */
    public static int img_onboarding_tutorial_1 = 2131231060;

    /** Second onboarding tutorial image. */
    public static int img_onboarding_tutorial_2 = 2131231061;

    /** Third onboarding tutorial image. */
    public static int img_onboarding_tutorial_3 = 2131231062;

    /**
     * First of three png_welcome_ entries whose values run in steps of one up to
     * png_welcome_start_selling.
     */
    public static int png_welcome_grow_your_business = 2131231262;

    public static int png_welcome_manage_sales = 2131231263;

    public static int png_welcome_start_selling = 2131231264;

    /**
     * Opens the vec_ entries, which keep the class's name order and so start below
     * vec_chevron_right.
     */
    public static int vec_arrow_back_label_high_emphasis = 2131231391;

    /** Right arrow icon. */
    public static int vec_chevron_right = 2131231420;

    /**
     * Holds a value distinct from vec_onboarding_close and vec_onboarding_close_edit_text,
     * although all three names mention close.
     */
    public static int vec_close_label_high_emphasis = 2131231425;

    /**
     * One of two vec_ecw_ entries; its value differs from every vec_onboarding_ field.
     */
    public static int vec_ecw_apple = 2131231454;

    /**
     * Holds a different value from vec_onboarding_google, so using one name in place of the other
     * yields a different id.
     */
    public static int vec_ecw_google_colorful = 2131231476;

    /** Already sell. */
    public static int vec_onboarding_already_sell = 2131231577;

    /** Apparel. */
    public static int vec_onboarding_apparel = 2131231578;

    /** Change. */
    public static int vec_onboarding_change = 2131231579;

    /** Icon with check. */
    public static int vec_onboarding_check = 2131231580;

    /** Icon with close. */
    public static int vec_onboarding_close = 2131231581;

    /**
     * Falls between vec_onboarding_close and vec_onboarding_digital_goods. The vec_onboarding_
     * block runs in unbroken steps of one from already_sell to wordpress.
     */
    public static int vec_onboarding_close_edit_text = 2131231582;

    /** Digital goods. */
    public static int vec_onboarding_digital_goods = 2131231583;

    /** Electronic goods. */
    public static int vec_onboarding_electronic_goods = 2131231584;

    /** Electronics. */
    public static int vec_onboarding_electronics = 2131231585;

    /** Food. */
    public static int vec_onboarding_food = 2131231586;

    /**
     * Shares the _plan suffix with vec_onboarding_premium_plan but not its value.
     */
    public static int vec_onboarding_free_plan = 2131231587;

    /** Google icon. */
    public static int vec_onboarding_google = 2131231588;

    /** Health. */
    public static int vec_onboarding_health = 2131231589;

    /** Square Space. */
    public static int vec_onboarding_integration_squarespace = 2131231590;

    /** Weebly. */
    public static int vec_onboarding_integration_weebly = 2131231591;

    /** Wix. */
    public static int vec_onboarding_integration_wix = 2131231592;

    /** WordPress. */
    public static int vec_onboarding_integration_wordpress = 2131231593;

    /** Joomla. */
    public static int vec_onboarding_joomla = 2131231594;

    /** Look. */
    public static int vec_onboarding_look = 2131231595;

    /** Other. */
    public static int vec_onboarding_other = 2131231596;

    /** Other platform. */
    public static int vec_onboarding_platform_other = 2131231597;

    /**
     * Counterpart of vec_onboarding_free_plan by name; the two values lie eleven apart.
     */
    public static int vec_onboarding_premium_plan = 2131231598;

    /** Qr. */
    public static int vec_onboarding_qr = 2131231599;

    /** Restaurant. */
    public static int vec_onboarding_restaurant = 2131231600;

    /** Sell. */
    public static int vec_onboarding_sell = 2131231601;

    /** Services. */
    public static int vec_onboarding_services = 2131231602;

    /** Shop. */
    public static int vec_onboarding_shop = 2131231603;

    /** Someone shop. */
    public static int vec_onboarding_someone_shop = 2131231604;

    /** Sports. */
    public static int vec_onboarding_sports = 2131231605;

    /** Squarespace. */
    public static int vec_onboarding_squarespace = 2131231606;

    /** Ticket. */
    public static int vec_onboarding_ticket = 2131231607;

    /** Toys. */
    public static int vec_onboarding_toys = 2131231608;

    /** Weebly. */
    public static int vec_onboarding_weebly = 2131231609;

    /** Wix. */
    public static int vec_onboarding_wix = 2131231610;

    /** WordPress. */
    public static int vec_onboarding_wordpress = 2131231611;

    /**
     * First of three welcome_screen_ entries, each one above the last, which end the class.
     */
    public static int welcome_screen_grow_your_business = 2131231727;

    public static int welcome_screen_manage_sales = 2131231728;

    /**
     * Highest value in the class, matching its place as the last name in the ordering.
     */
    public static int welcome_screen_start_selling = 2131231729;
}
