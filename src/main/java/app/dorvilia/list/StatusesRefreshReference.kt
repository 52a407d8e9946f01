/*
 * A zero-argument function object that re-runs setupLayout on the statuses list fragment it holds.
 */
package app.dorvilia.list

import com.ecwid.android.dorvilia.list.view.FulfillmentStatusesListFragment

class StatusesRefreshReference(
    private val fragment: FulfillmentStatusesListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.setupLayout()
    }
}
