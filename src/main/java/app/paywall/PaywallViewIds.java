/*
 * Re-exports the resource ids of five views in the paywall fragment layout as static fields. The
 * fields are not final, so each holds whatever value was last assigned to it.
 */
package app.paywall;

import com.ionos.ecommerce.R;

public final class PaywallViewIds {
	public static int fragment_paywall_close_image_view = R.id.fragment_paywall_close_image_view;
	public static int fragment_paywall_description_text_view = R.id.fragment_paywall_description_text_view;
	public static int fragment_paywall_peter_pan_image_view = R.id.fragment_paywall_peter_pan_image_view;
	public static int fragment_paywall_title_text_view = R.id.fragment_paywall_title_text_view;
	public static int fragment_paywall_upgrade_button = R.id.fragment_paywall_upgrade_button;
}
