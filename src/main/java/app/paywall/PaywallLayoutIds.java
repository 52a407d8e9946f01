/*
 * Exposes the paywall fragment's layout resource id through a static field.
 */
package app.paywall;

import com.ionos.ecommerce.R;

public final class PaywallLayoutIds {
	public static int fragment_paywall = R.layout.fragment_paywall;
}
