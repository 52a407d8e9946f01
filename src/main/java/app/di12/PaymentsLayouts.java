/*
 * Integer resource ID of the payments banner's layout.
 */
package app.di12;

public final class PaymentsLayouts {
    public static int view_lightspeed_payments_banner = 2131558924;
}
