package shipping

import android.widget.CompoundButton
import app.views.ViewUtils
import com.ecwid.android.ui.product.shipping.ProductShippingFragment

/**
 * The "shipping required" switch: the shipping settings show only while shipping is required, and a change opens
 * the editor so that it can be saved or cancelled.
 */
class SwitchCheckListener(private val fragment: ProductShippingFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        ViewUtils.setVisible(fragment.settingsContainer, isChecked)
        fragment.cardWidget.showEditor()
    }
}
