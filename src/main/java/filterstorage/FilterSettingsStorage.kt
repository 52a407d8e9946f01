package filterstorage

import app.orders4.OrdersModel
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import java.util.concurrent.atomic.AtomicReference

/** The order filter that is in force, as the orders model keeps it. */
object FilterSettingsStorage {

    val currentSettings: AtomicReference<FilterStoreOrdersSettings?>
        get() = OrdersModel.filterSettings
}
