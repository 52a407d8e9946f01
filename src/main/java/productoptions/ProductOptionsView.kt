package productoptions

import com.ecwid.android.data.products.objects.ProductOption

/**
 * The product options list screen as its presenter sees it: the options of one product and
 * one selectable type, shown for editing and for reordering by drag.
 */
interface ProductOptionsView {
    val productId: Long
    val selectableType: String

    fun showAvailableOptionsTitle()
    fun showUserInputTitle()
    fun showOptions(options: List<ProductOption>, preserveOrder: Boolean)
    fun getOptions(): List<ProductOption>
    fun hideAddOptionButton()
    fun enterEditMode()
    fun exitEditMode()
    fun enterDragMode()
    fun exitDragMode()
    fun disableDragHandles()
    fun finishDragMode()
}
