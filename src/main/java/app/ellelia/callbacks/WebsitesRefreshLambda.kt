/*
 * A zero-argument function object that calls setupLayout on the websites fragment it wraps.
 */
package app.ellelia.callbacks

import com.ecwid.android.features.sitesettings.ui.ellelia.view.WebsitesFragment

class WebsitesRefreshLambda(
    private val fragment: WebsitesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.setupLayout()
    }
}
