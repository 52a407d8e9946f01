/*
 * Re-exports three layout ids from R: the order source screen, a UTM history item and the UTM data
 * view.
 */
package features.order.source;

import com.ionos.ecommerce.R;

public final class SourceLayouts {
    public static int fragment_order_source = R.layout.fragment_order_source;
    public static int item_utm_history = R.layout.item_utm_history;
    public static int view_utm_data = R.layout.view_utm_data;
}
