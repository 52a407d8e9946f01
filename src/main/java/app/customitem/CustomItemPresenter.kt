package app.customitem

import app.analytics.Analytics2
import app.orders4.CustomItem
import com.ecwid.android.ui.order.customitem.view.CustomItemFragment
import orderevents.CustomItemCreationResult
import um0.c_2

/**
 * The custom item editor's presenter: the item typed in so far and the editor screen while it shows. Each handler
 * that the screen binds runs the function reference of that name (SaveItemRef, CancelRef and the others).
 */
class CustomItemPresenter {
    var fragment: CustomItemFragment? = null

    /** The item that the editor opens with: an empty name, quantity 1 and price 0. */
    val cartItem: CustomItem = CustomItem()

    /** The item as edited so far. */
    var customItem: CustomItem = cartItem

    val analytics: Analytics2 = Analytics2

    /** How the editor was left: "done" or "cancel", or nothing after a dismiss. */
    val resultHandler = ResultHandler()

    val sessionManager: CustomItemPresenter get() = this

    /** The saved item; setting it posts it, sticky, to the screen that opened the editor under its request tag. */
    internal var result: CustomItemCreationResult? = null
        set(value) {
            field = value
            if (value != null) c_2.b().h(value)
        }

    fun onNameChanged(name: String?) = NameInputRef(1, this, javaClass, "onNameChanged", "onNameChanged(Ljava/lang/String;)V", 0).invoke(name)

    fun onQuantityChanged(quantity: Long?) =
        QuantityInputRef(1, this, javaClass, "onQuantityChanged", "onQuantityChanged(Ljava/lang/Long;)V", 0).invoke(quantity)

    fun onPriceChanged(price: Double?) =
        PriceInputRef(1, this, javaClass, "onPriceChanged", "onPriceChanged(Ljava/lang/Double;)V", 0).invoke(price)

    fun onBackClick() = DismissRef(0, this, javaClass, "onBackClick", "onBackClick()V", 0).invoke()

    fun onCancelClick() = CancelRef(0, this, javaClass, "onCancelClick", "onCancelClick()V", 0).invoke()

    fun onSaveClick() = SaveItemRef(0, this, javaClass, "onSaveClick", "onSaveClick()V", 0).invoke()

    /** Frees the item of this editing session: the next editing starts from the cart item again. */
    fun releaseCustomItem() {
        customItem = cartItem
        resultHandler.clear()
    }

    fun detach() {
        fragment = null
    }

    class ResultHandler {
        var result: String? = null
            private set

        fun finish(result: String) {
            this.result = result
        }

        fun clear() {
            result = null
        }
    }
}
