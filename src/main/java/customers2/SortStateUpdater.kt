/*
 * Transforms any sort state into a fresh one holding only the given option.
 */
package customers2

import app.contacts.LoadingState

class SortStateUpdater(private val sortOptions: LoadingState) :
    (CustomersSortState) -> CustomersSortState {

    override fun invoke(state: CustomersSortState): CustomersSortState {
        return CustomersSortState(sortOptions)
    }

}
