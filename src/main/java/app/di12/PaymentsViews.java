/*
 * Integer view IDs inside the payments banner layout: its card, close and open-details buttons,
 * title and description texts, and images. The two groups hold the regular and lower-rate banner
 * variants. The fields are static but not final, so they can be reassigned at run time.
 */
package app.di12;

public final class PaymentsViews {
    public static int view_lightspeed_payments_banner_button_close = 2131364680;
    public static int view_lightspeed_payments_banner_button_open_details = 2131364681;
    public static int view_lightspeed_payments_banner_card_view = 2131364682;
    public static int view_lightspeed_payments_banner_group_lower_rate = 2131364683;
    public static int view_lightspeed_payments_banner_group_regular = 2131364684;
    public static int view_lightspeed_payments_banner_image_lightspeed_logo = 2131364685;
    public static int view_lightspeed_payments_banner_image_lower_rate_background_icon = 2131364686;
    public static int view_lightspeed_payments_banner_image_payment_methods = 2131364687;
    public static int view_lightspeed_payments_banner_text_description = 2131364688;
    public static int view_lightspeed_payments_banner_text_title = 2131364689;
}
