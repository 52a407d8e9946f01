package categorieslistview

import android.view.View
import com.ecwid.android.categories.list.view.CategoriesWithProductsListFragment

/** The empty list's edit-category button opens the details of the category shown. */
class EditCategoryButtonClickListener(
    private val fragment: CategoriesWithProductsListFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presenter.onCategoryDetailsClick()
    }
}
