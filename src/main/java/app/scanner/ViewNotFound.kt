package app.scanner

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.analytics.ScreenType
import bundles.BundleBuilder
import com.ecwid.android.ui.scanner.finder.FinderScannerFragment
import navigation.FragmentScreen

/** The barcode scanner that finds an item, opened from the screen [type] (its analytics source). */
class ViewNotFound(val type: ScreenType) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment {
        val fragment: Fragment = FinderScannerFragment()
        fragment.arguments = BundleBuilder.build("source_screen" to type.name)
        return fragment
    }
}
