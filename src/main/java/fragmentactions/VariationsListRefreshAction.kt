/*
 * A callback that rebuilds the held variations list fragment's layout by calling setupLayout.
 */
package fragmentactions

import com.ecwid.android.variations.list.view.VariationsListFragment

class VariationsListRefreshAction(val fragment: VariationsListFragment) : () -> Unit {
    override fun invoke() {
        fragment.setupLayout()
    }
}
