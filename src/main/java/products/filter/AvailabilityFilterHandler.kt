/*
 * Maps a selected index to an availability filter, stores it in the presenter's filter state and
 * enables the clear menu.
 */
package products.filter

import productfilter.AvailabilityFilter
import products.filter.presenter.ProductsFilterPresenter

class AvailabilityFilterHandler(
    val presenter: ProductsFilterPresenter
) : (Any) -> Any? {

    override fun invoke(p1: Any): Any? {
        // Any index beyond 1, such as 5, means disabled; a non-Int argument throws a cast
        // exception.
        val availability = when((p1 as Int)) {
            0 -> AvailabilityFilter.ANY
            1 -> AvailabilityFilter.ENABLED
            else -> AvailabilityFilter.DISABLED
        }
        presenter.filterState.availabilityVariants = availability
        presenter.fragment?.setClearMenuEnabled(true)
        return Unit
    }
}
