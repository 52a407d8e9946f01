package clicks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.modal2.NavigatorType
import com.ecwid.android.features.products.display.view.ProductDisplayFragment
import com.ecwid.android.ui.product.promote.ProductPromoteDialogFragment
import navigation.FragmentScreen
import navigation.Navigator

/**
 * A click that a screen hands on, chosen by [kind]. Kind 1 is the promote dialog's ribbon and subtitle row: it
 * opens the product's name and display editor, where the ribbon and subtitle are set, and closes the dialog.
 */
class ClickListenerAdapter(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind != 1) return
        val dialog = fragment as ProductPromoteDialogFragment
        val productId = dialog.productId
        Navigator.of(NavigatorType.MODAL).open(FragmentScreen.create {
            ProductDisplayFragment().apply { arguments = Bundle().apply { putLong("product_id", productId) } }
        })
        dialog.dismiss()
    }
}
