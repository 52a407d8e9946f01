/*
 * Re-exports the order address layout id from R under the same name.
 */
package features.order.address;

import com.ionos.ecommerce.R;

public final class AddressLayout {
    public static int fragment_order_address = R.layout.fragment_order_address;
}
