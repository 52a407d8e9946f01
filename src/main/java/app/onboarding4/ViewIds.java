/*
 * Holds named int ids as non-final static fields sorted by name, with values rising strictly, so
 * no two fields share a value and every read sees the value current at run time. Fields that share
 * a name prefix sit together in runs of consecutive values.
 */
package app.onboarding4;

@SuppressWarnings("ALL")
/** View resource ids. */
public final class ViewIds {

    /**
     * The three entries without a fragment_ or view_ prefix come first, because their names sort
     * ahead of fragment_.
     */
    public static int container = 2131362075;
    public static int description_onboarding = 2131362169;
    public static int errorTV = 2131362255;
    /**
     * Open anyway button on critical update view.
     */
    public static int fragment_critical_open_anyway_button = 2131362510;
    /**
     * Update button on critical update.
     */
    public static int fragment_critical_update_button = 2131362511;

    /**
     * Opens the fragment_onboarding_bottom_sheet_ run of ten fields, from this one through the
     * title, each one apart.
     */
    public static int fragment_onboarding_bottom_sheet_button_sign_in_and_up_with_google = 2131362797;

    public static int fragment_onboarding_bottom_sheet_button_sign_in_with_email = 2131362798;

    public static int fragment_onboarding_bottom_sheet_button_sign_in_with_qr = 2131362799;

    public static int fragment_onboarding_bottom_sheet_button_sign_up_with_email = 2131362800;

    public static int fragment_onboarding_bottom_sheet_close = 2131362801;
    /**
     * The Google and QR loader entries follow the close entry directly, one and two above it.
     */
    public static int fragment_onboarding_bottom_sheet_google_loader = 2131362802;

    public static int fragment_onboarding_bottom_sheet_qr_loader = 2131362803;

    public static int fragment_onboarding_bottom_sheet_sign_in_group = 2131362804;
    public static int fragment_onboarding_bottom_sheet_terms_and_privacy = 2131362805;
    public static int fragment_onboarding_bottom_sheet_title = 2131362806;
    /**
     * Begins the create_email_ run, which continues without a gap through the password entries up
     * to fragment_onboarding_create_email_title.
     */
    public static int fragment_onboarding_create_email_back = 2131362807;
    public static int fragment_onboarding_create_email_button_loader = 2131362808;
    public static int fragment_onboarding_create_email_container = 2131362809;
    public static int fragment_onboarding_create_email_continue = 2131362810;
    public static int fragment_onboarding_create_email_edit_text = 2131362811;
    public static int fragment_onboarding_create_email_holder = 2131362812;
    /**
     * The password-named entries sort between holder and title, so they sit inside the
     * create_email_ run rather than after it.
     */
    public static int fragment_onboarding_create_email_password_back = 2131362813;
    public static int fragment_onboarding_create_email_password_continue = 2131362814;
    public static int fragment_onboarding_create_email_password_holder = 2131362815;
    public static int fragment_onboarding_create_email_password_subtitle = 2131362816;
    public static int fragment_onboarding_create_email_password_title = 2131362817;
    public static int fragment_onboarding_create_email_passwordl_edit_text = 2131362818;
    public static int fragment_onboarding_create_email_title = 2131362819;
    /**
     * Opens the login run of seven consecutive values, ending at
     * fragment_onboarding_login_toolbar.
     */
    public static int fragment_onboarding_login_animated_tutorial = 2131362820;
    /**
     * Sign in button on onboarding login.
     */
    public static int fragment_onboarding_login_button_sign_in = 2131362821;
    /**
     * Sign up button on onboarding login.
     */
    public static int fragment_onboarding_login_button_sign_up = 2131362822;
    /**
     * Main constraint layout container in onboarding login.
     */
    public static int fragment_onboarding_login_constraint_layout_content = 2131362823;
    /**
     * Logo in onboarding login.
     */
    public static int fragment_onboarding_login_image_view_logo = 2131362824;
    public static int fragment_onboarding_login_linear_layout_sign_in = 2131362825;
    public static int fragment_onboarding_login_toolbar = 2131362826;

    /**
     * Store setup values resume three above the login toolbar and then rise by one through the
     * step text view title.
     */
    public static int fragment_onboarding_store_setup_button_loader = 2131362829;
    public static int fragment_onboarding_store_setup_button_next_step = 2131362830;
    public static int fragment_onboarding_store_setup_button_skip = 2131362831;
    public static int fragment_onboarding_store_setup_container = 2131362832;
    public static int fragment_onboarding_store_setup_frame_layout_steps = 2131362833;
    /**
     * Back arrow store setup.
     */
    public static int fragment_onboarding_store_setup_image_view_back = 2131362834;
    public static int fragment_onboarding_store_setup_step_card_view_choices = 2131362835;

    public static int fragment_onboarding_store_setup_step_card_view_regional = 2131362836;

    /**
     * The six step_final_item_ fields, from area through website, hold six consecutive values.
     */
    public static int fragment_onboarding_store_setup_step_final_item_area = 2131362837;

    public static int fragment_onboarding_store_setup_step_final_item_country = 2131362838;

    public static int fragment_onboarding_store_setup_step_final_item_currency = 2131362839;

    public static int fragment_onboarding_store_setup_step_final_item_experience = 2131362840;

    public static int fragment_onboarding_store_setup_step_final_item_platform = 2131362841;

    public static int fragment_onboarding_store_setup_step_final_item_website = 2131362842;

    public static int fragment_onboarding_store_setup_step_recycler_view_choices = 2131362843;

    public static int fragment_onboarding_store_setup_step_text_view_body = 2131362844;

    public static int fragment_onboarding_store_setup_step_text_view_title = 2131362845;
    /**
     * From here the values jump well above the fragment_ entries, because the remaining names sort
     * after fragment_.
     */
    public static int holder_onboarding_paywall_hint_text = 2131363556;
    /**
     * Onboarding image.
     */
    public static int image_onboarding = 2131363574;
    /**
     * The five item_onboarding_setup_choice_ fields hold consecutive values, with the checked and
     * icon image views adjacent.
     */
    public static int item_onboarding_setup_choice_container = 2131363676;
    /**
     * Image view checked.
     */
    public static int item_onboarding_setup_choice_image_view_checked = 2131363677;
    public static int item_onboarding_setup_choice_image_view_icon = 2131363678;
    public static int item_onboarding_setup_choice_text_view_title = 2131363679;
    public static int item_onboarding_setup_choice_view = 2131363680;
    public static int title_onboarding = 2131364505;
    /**
     * valueET and valueTIL differ only in suffix and hold adjacent values; the uppercase E sorts
     * before T.
     */
    public static int valueET = 2131364573;
    public static int valueTIL = 2131364574;
    /**
     * The view_onboarding_final_item_ trio runs straight into the setup_paywall and website_hint
     * groups, one value apart throughout.
     */
    public static int view_onboarding_final_item_divider = 2131364710;
    public static int view_onboarding_final_item_image_view_chevron = 2131364711;

    public static int view_onboarding_final_item_text_view_title = 2131364712;

    /**
     * The four setup_paywall_ fields sort as body, group, rv and title, matching their rising
     * values.
     */
    public static int view_onboarding_setup_paywall_body = 2131364713;

    public static int view_onboarding_setup_paywall_group = 2131364714;

    public static int view_onboarding_setup_paywall_rv = 2131364715;
    public static int view_onboarding_setup_paywall_title = 2131364716;

    /**
     * The three website_hint_ fields close the class with its highest values.
     */
    public static int view_onboarding_website_hint_group_all = 2131364717;

    public static int view_onboarding_website_hint_text_view_body = 2131364718;

    public static int view_onboarding_website_hint_text_view_title = 2131364719;
}
