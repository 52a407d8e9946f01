package sitecardcallbacks

import android.view.View
import com.ecwid.android.features.sitesettings.ui.sitecard.view.SiteCardView
import sitecard.SiteCardAction
import sitecard.SiteCardGlobals

/** A tap on a site card: the shared store opens what the card shows. */
class SiteCardClickListener(private val card: SiteCardView) : View.OnClickListener {

    override fun onClick(v: View) {
        SiteCardGlobals.store.onAction(SiteCardAction.Clicked)
    }
}
