/*
 * Integer drawable resource IDs for the payments banner: logo, payment methods, close buttons and
 * lower-rate offer.
 */
package app.di12;

public final class PaymentsDrawables {
    public static int vec_lightspeed_payment_methods = 2131231542;
    public static int vec_lightspeed_payments_banner_close = 2131231543;
    public static int vec_lightspeed_payments_logo = 2131231544;
    public static int vec_lightspeed_payments_lower_rate_banner_close = 2131231545;
    public static int vec_lower_rate_offer = 2131231559;
}
