package app.di14

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.di10.AppResources
import com.ecwid.android.features.products.common.ribbon.Ribbon
import com.ecwid.android.features.products.display.colorpicker.view.RibbonColorPickerFragment
import destinations.FragmentScreen

/**
 * Opens the ribbon colour picker of product [productId], starting from the colour and text in [pickerArguments]; the
 * picker hands its result back through the activity's shared view model.
 */
class RibbonColorPickerScreen(
    private val productId: Long,
    private val pickerArguments: RibbonColorPickerArguments
) : FragmentScreen {

    override val screenName: String
        get() = "RibbonColorPickerScreen"

    override fun shouldAddToBackStack(): Boolean = true

    override fun createFragment(factory: FragmentFactory): Fragment =
        RibbonColorPickerFragment().apply {
            // The keys the picker reads its arguments by; the colour goes as an ARGB int.
            arguments = bundleOf(
                "product_id" to productId,
                "ribbon_color" to Ribbon.RibbonColorResolver.resolveColor(pickerArguments.ribbonColor, AppResources),
                "ribbon_text" to pickerArguments.ribbonText
            )
        }
}
