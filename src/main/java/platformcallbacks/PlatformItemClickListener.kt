package platformcallbacks

import android.view.View
import app.raldalix.SortAction
import com.ecwid.android.features.sitesettings.ui.ellelia.view.WebsitesFragment

/**
 * Opens the platform of a tapped item of the website platforms list; the "other" item has no platform and is
 * sent as null.
 */
class PlatformItemClickListener(private val fragment: WebsitesFragment, private val item: View) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.presenter.onAction(SortAction.Selected(fragment.platformsByView[item]))
    }
}
