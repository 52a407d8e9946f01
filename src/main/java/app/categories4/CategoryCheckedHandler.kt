/*
 * Serializable callback that applies a category checkbox change to the presenter's view-state set
 * of selected ids. In the single-select list, when the view reports a category id, it then
 * switches the view's selection controls and, on check, loads categories for that parent and item.
 * It ends by scheduling a list update.
 */
package app.categories4

import app.categories3.SelectableCategoriesPresenter
import com.ecwid.android.data.categories.objects.Category
import java.io.Serializable

class CategoryCheckedHandler(
    private val receiver: SelectableCategoriesPresenter
) : (Category, Boolean) -> Unit,Serializable {

    override fun invoke(item: Category, isChecked: Boolean) {
        val id = item.categoryId
        val singleSelect = receiver.isSpecialList()
        val viewState = receiver.viewState
        val checked = viewState.selectedIds
        // Single-select mode keeps at most one checked category
        if (singleSelect) {
            if (isChecked) {
                checked.clear()
                checked.add(id)
            } else {
                // Unchecking in single-select mode also drops the subcategory path, so categories
                // on that path stop counting as checked in CategoryFilterRef.
                viewState.singleSubcategoryPath = null
                checked.clear()
            }
        } else {
            if (isChecked) checked.add(id) else checked.remove(id)
        }
        val parentId = receiver.view?.categoryId
        // Skipped when there is no view or its categoryId is null, so the id set changes without
        // any reload.
        if (receiver.isSpecialList() && parentId != null) {
            if (isChecked) {
                receiver.view?.setSelectionState(false, true)
                receiver.categoryRepository.loadCategories(parentId, item.categoryId)
            } else {
                receiver.view?.setSelectionState(true, false)
            }
        }
        receiver.listState?.scheduleUpdate()
    }
}
