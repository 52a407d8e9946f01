package listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.core2.MarketLaunchUtils

/** The critical-update screen's update button: opens the app's page in the store app (or on the web). */
class UpdateButtonClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = fragment.requireContext()
        MarketLaunchUtils.launchMarket(context, context.packageName)
    }
}
