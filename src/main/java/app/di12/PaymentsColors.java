/*
 * Integer color resource IDs for the payments banner and close button, in its regular and
 * lower-rate forms.
 */
package app.di12;

public final class PaymentsColors {
    public static int lightspeed_payments_banner_background_color = 2131099879;
    public static int lightspeed_payments_banner_close_button_color = 2131099880;
    public static int lightspeed_payments_lower_rate_banner_background_color = 2131099881;
    public static int lightspeed_payments_lower_rate_banner_close_button_color = 2131099882;
}
