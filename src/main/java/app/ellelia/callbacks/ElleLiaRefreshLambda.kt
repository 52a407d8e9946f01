package app.ellelia.callbacks

import com.ecwid.android.features.sitesettings.ui.ellelia.view.ElleLiaFragment

class ElleLiaRefreshLambda(
    private val fragment: ElleLiaFragment
) : () -> Unit {
    override fun invoke() {
        // Refresh reruns the whole layout setup rather than updating single views.
        fragment.setupLayout()
    }
}
