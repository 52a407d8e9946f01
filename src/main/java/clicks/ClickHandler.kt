package clicks

import android.view.View
import app.api.AnalyticsTracker
import barcodescanner.CustomItemScanResult
import com.ecwid.android.ui.scanner.shoppingcart.ShoppingCartScannerFragment
import org.greenrobot.eventbus.EventBus

/**
 * The cart scanner's buttons by [kind]; 2 is "add custom item": the screen that asked for the scan gets a
 * [CustomItemScanResult] under its request tag, and the scanner closes.
 */
class ClickHandler(private val fragment: ShoppingCartScannerFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 2) {
            EventBus.getDefault().postSticky(CustomItemScanResult(fragment.argRequestTag))
            AnalyticsTracker.exit()
        }
    }
}
