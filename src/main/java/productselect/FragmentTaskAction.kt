package productselect

import com.ecwid.android.features.products.selection.view.ProductSelectFragment

/** The product picker's back action: kind 0 leaves the picker through its setupLayout, handing the selection on. */
class FragmentTaskAction(private val fragment: ProductSelectFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) fragment.setupLayout()
    }
}
