package app.dorvilia.list

import com.ecwid.android.dorvilia.list.view.DorviLiaListFragment

class StatusesRefreshReference(
    private val fragment: DorviLiaListFragment
) : () -> Unit {
    override fun invoke() {
        // Refresh rebuilds the list screen by rerunning its layout setup.
        fragment.setupLayout()
    }
}
