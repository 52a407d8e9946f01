package screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.analytics.ScreenType
import com.ecwid.android.ui.scanner.base.BaseScannerFragment

/**
 * The barcode scanner, opened from [sourceScreen]: the code it reads comes back to the opening screen through the
 * activity's ScannerResultViewModel.
 */
class VariationPage(private val sourceScreen: ScreenType) : navigation.FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment = BaseScannerFragment().apply {
        arguments = Bundle().apply { putString("source_screen", sourceScreen.name) }
    }
}
