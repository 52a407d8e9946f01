package categorieslistview

import android.view.View
import com.ecwid.android.categories.list.view.CategoriesWithProductsListFragment

/** A tap on the empty list's edit-category block opens the details of the category shown. */
class EditCategoryContainerClickListener(
    private val fragment: CategoriesWithProductsListFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presenter.onCategoryDetailsClick()
    }
}
