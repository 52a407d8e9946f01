package app.descriptioneditor.callbacks

import app.api.AnalyticsTracker
import com.ecwid.android.descriptioneditor.view.DescriptionEditorFragment
import com.ecwid.android.ui.product.options.optionslist.view.ProductOptionsListFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate

// Kind 0 belongs to the description editor, any other kind to the product options list.
class FragmentAction(
    @JvmField val fragment: BaseViewBindingFragmentTemplate<*>,
    @JvmField val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The cast must match kind; a fragment of another type throws ClassCastException.
            0 -> (fragment as DescriptionEditorFragment).run { AnalyticsTracker.track() }
            else -> (fragment as ProductOptionsListFragment).setupLayout()
        }
    }
}
