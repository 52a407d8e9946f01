package app.helpcenter

import com.ecwid.android.helpcenter.HelpCenterFragment

/** The help center's back and close arrow: the screen goes back as a back press does. */
class CloseFragmentAction(private val fragment: HelpCenterFragment) : () -> Unit {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
