/*
 * Fetches every order for the fragment's list type and search parameters, then adds them to the
 * selection. It then logs select_all_tapped and refreshes the selection UI.
 */
package app.orders5

import app.analytics.Analytics2

internal suspend fun selectAllOrders(
    presenter: OrderSelectionPresenter
) {
    // Without a fragment the function returns without selecting or tracking anything.
    val fragment = presenter.fragment ?: return

    val listType = fragment.argOrdersListType
    val searchParamsOld = presenter.fragment?.argSearchParams
    val searchParamsNew = searchParamsOld

    val orderRepository = presenter.orderRepository
    val orderRepositoryResult = orderRepository.fetchAllOrders(
        listType,
        searchParamsNew
    )

    // addAll adds to the current selection. The menu listener starts this only when the selection
    // is empty.
    presenter.selectedOrders.addAll(
        orderRepositoryResult
    )

    val fragment2 = presenter.fragment
    // If the fragment has gone by this point, the event is logged with an empty screen name.
    val screenName = fragment2?.screenName ?: ""

    val params = arrayOf(
        "screen_name" to screenName
    )

    Analytics2.trackGlobalEvent(
        eventName = "select_all_tapped",
        *params
    )

    presenter.updateSelectionUi()
}
