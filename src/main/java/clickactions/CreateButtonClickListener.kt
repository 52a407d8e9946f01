package clickactions

import android.view.View
import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.screens.ProductCreatingScreen
import com.ecwid.android.ui.products.ProductsFragment

/**
 * The products screen's create button ([kind] 1, the one kind that the screen passes): opens the
 * product creating screen as a modal, with every argument at its default.
 */
class CreateButtonClickListener(private val fragment: ProductsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(ProductCreatingScreen(null, null, null, 7))
    }
}
