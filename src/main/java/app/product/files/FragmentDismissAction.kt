/*
 * When invoked, shows the presenter's progress indicator, and does nothing if the presenter has no
 * view attached.
 */
package app.product.files

import com.ecwid.android.ui.product.files.ProductFilesFragment

class FragmentDismissAction(private val fragment: ProductFilesFragment) : () -> Unit {
    override fun invoke() {
        val layoutManager = this.fragment.presenter.view
        if (layoutManager != null) {
            layoutManager.showProgress()
        }
    }
}
