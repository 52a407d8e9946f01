package scanner

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ecwid.android.ui.ScannerResultViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The scanner's result, shared by the activity: the scanner screen sets it, the screen that opened it reads it. */
class ScannerResultViewModelProperty : ReadOnlyProperty<Fragment, ScannerResultViewModel> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): ScannerResultViewModel =
        ViewModelProvider(thisRef.requireActivity())[ScannerResultViewModel::class.java]
}
