package app.orders.sort

import app.orders.model.PageRequest
import app.orders4.OrdersModel
import app.sorting.OrdersSortUpdatedEvent
import org.greenrobot.eventbus.EventBus

/** Makes [settings] the orders lists' sort order and tells the lists, which reload in that order. */
suspend fun saveSortOrder(settings: PageRequest) {
    OrdersModel.sortSettings.set(settings)
    EventBus.getDefault().post(OrdersSortUpdatedEvent(settings))
}
