/*
 * Saves new order filter settings through the data source, then creates a FilterOrdersChangedEvent
 * and hands it on.
 */
package app.orderfilter

import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import app.profile3.ProfileRepository
import orders.filter.FilterOrdersChangedEvent
import um0.c_2

class FilterStoreOrdersUseCase(
    val dataSource: FilterOrdersDataSource,
    private val settingsStorage: ProfileRepository
) {

    suspend fun execute(settings: FilterStoreOrdersSettings) {
        // The event is created only after saveSettings returns, so if saving throws, no event
        // follows.
        dataSource.saveSettings(settings)
        c_2.b().e(FilterOrdersChangedEvent())
    }

}
