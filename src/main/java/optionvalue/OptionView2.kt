package optionvalue

import app.search.OrdersListView
import com.ecwid.android.data.products.objects.ProductOption

/**
 * The option value editor as its presenter sees it: the value's name, its price modifier and
 * its type, the default mark, and the errors that saving can meet.
 */
interface OptionView2 : OrdersListView {
    fun getProductId(): Long
    fun getPosition(): Int
    fun getOption(): ProductOption?
    fun getValueName(): String
    fun setValueName(name: String)
    fun getPrice(): Double
    fun bindValue(type: Int, modifier: Int, price: Double)
    fun resetPercent(totalPrice: Double)
    fun clearPriceError()
    fun setDeleteVisible(visible: Boolean)
    fun showDefaultLabel()
    fun showSetAsDefaultToast(name: String)
    fun showEditor()
    fun hideEditor()
    fun finishWithResult(updatedOption: ProductOption)
    fun showPriceError()
    fun showEmptyNameError()
    fun showNameDuplicateError()
    fun showDeleteLastValueError()
    fun showVariationError()
    fun showNetworkError()
    fun showUpgradeDialog()
}
