package fragmentactions

import com.ecwid.android.variations.list.view.VariationsListFragment

/** The variations list's back arrow: goes back as the system back button does. */
class BackClickListener(private val fragment: VariationsListFragment) : () -> Unit {
    override fun invoke() = fragment.onBackPressed()
}
