package app.product.options

import app.product.model.ProductOptionType
import app.productoptions.view.OptionActionClickListener
import app.products.events.ProductUpdated
import com.ecwid.android.data.products.objects.ProductOption
import com.ecwid.android.data.products.objects.ProductOptionValue
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsView
import constants.OptionValueConstants
import io.reactivex.rxjava3.disposables.CompositeDisposable
import optiondetails.BaseOptionPresenter
import optiondetails.ExistingOptionPresenter
import optiondetails.OptionMode
import optiondetails.ProductOptionCreatePresenter
import optiondetails.ProductOptionDetailsHandler
import app.product.sync.ProductsModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stock.ItemPolicy

/**
 * The option details screen's presenter: it keeps the option and its position in the product, and hands the
 * screen's actions to the option presenter of its case ([interactor]): a new option (position -1) is edited at once,
 * an existing one is shown first.
 */
class OptionDetailsPresenter(
    @JvmField val fragment: ProductOptionDetailsFragment,
    private val itemPolicy: ItemPolicy,
) {
    @JvmField
    var option: ProductOption? = null

    /** The option's position among the product's options; -1 for a new option. */
    var productOptionPosition: Int = -1

    var variations: List<*>? = null

    var interactor: BaseOptionPresenter? = null
        private set

    /** The option presenter, under the names that the Java listeners read. */
    @JvmField
    var contract: BaseOptionPresenter? = null

    @JvmField
    var optionView: BaseOptionPresenter? = null

    val view: ProductOptionDetailsView
        get() = fragment

    val subscriptions = CompositeDisposable()

    /** A change of the option is being saved; the screen's actions wait for it. */
    var isQuantityUpdating: Boolean = false

    fun isBusy(): Boolean = isQuantityUpdating

    /** The option's fields are open for editing. */
    fun canEdit(): Boolean = interactor?.mode == OptionMode.EDIT_MODE

    fun initInteractor(details: ProductOptionDetails, variations: List<*>?) {
        this.variations = variations
        val presenter = when {
            details.position == -1 -> ProductOptionCreatePresenter(details, fragment, OptionMode.EDIT_MODE, itemPolicy)
            // A gift card's option (Product.archived holds the API's isGiftCard) edits its amounts on the gift card screens.
            ProductsModel.getOrCreateProductDetails(details.productId).product?.archived == true ->
                ProductOptionDetailsHandler(details, fragment, OptionMode.VIEW_MODE)
            // A stored selection option lists its values; an input option (text, date, files) has none.
            details.option.areValuesAvailable() -> BaseOptionPresenter(details, fragment, OptionMode.VIEW_MODE)
            else -> ExistingOptionPresenter(details, fragment, OptionMode.VIEW_MODE)
        }
        interactor = presenter
        contract = presenter
        optionView = presenter
    }

    /** Undoes the bus registration of the screen's start. */
    fun onStop() {
        EventBus.getDefault().unregister(this)
    }

    /** A saved change of the product: the option is shown as saved, and the screen closes if it was being left. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductUpdated(event: ProductUpdated) {
        val presenter = interactor ?: return
        if (event.productId != presenter.state.productId) return
        isQuantityUpdating = false
        presenter.refresh()
        view.finishScreen()
    }

    /** Back: drag mode keeps the new order, edit mode saves, and a shown option closes the screen (saving edits). */
    fun onBackClicked() {
        val presenter = interactor
        if (presenter == null) view.finishScreen() else presenter.resetEvents()
    }

    /** The editor's Cancel: back to showing the option. */
    fun updateDetails() {
        interactor?.closeAndReset()
    }

    /** The editor's Done: the option is saved. */
    fun updateTitle() {
        interactor?.saveOption()
    }

    fun onAddValueClick() {
        if (!isBusy()) interactor?.addChoice()
    }

    /** Asks to confirm, then deletes the option. */
    fun onOptionDeleteClick() {
        OptionActionClickListener(fragment, 0).onClick(fragment.view)
    }

    /** The type menu opened: the name field lets go of the keyboard. */
    fun onMenuOpen() {
        fragment.clearTitleFocus()
    }

    /** The type picked in the menu, among those offered for the option's current type. */
    fun onSelectedTypeChanged(position: Int) {
        val presenter = interactor ?: return
        val current = presenter.state.option
        val offered = when (current.type) {
            ProductOptionType.SIZE, ProductOptionType.SELECT, ProductOptionType.RADIO -> OptionValueConstants.choiceTypes
            ProductOptionType.CHECKBOX -> OptionValueConstants.checkboxTypes
            ProductOptionType.FILES -> OptionValueConstants.fileTypes
            ProductOptionType.TEXTFIELD, ProductOptionType.TEXTAREA -> OptionValueConstants.textTypes
            else -> OptionValueConstants.otherTypes
        }
        val type = offered.getOrNull(position) ?: return
        if (type == current.type) return
        current.type = type
        presenter.refresh()
    }

    /** The Required switch: stored as the option's required flag. */
    fun onSaveChanged(required: Boolean) {
        interactor?.setLoading(required)
    }

    fun onEnableDraggingClicked() {
        val presenter = interactor ?: return
        presenter.mode = OptionMode.DRAG_MODE
        presenter.refresh()
    }

    /** Dragging ends: the values keep their new order. */
    fun onDisableDraggingClicked() {
        interactor?.restoreChoices()
    }

    fun onValueClick(value: ProductOptionValue) {
        val presenter = interactor ?: return
        val index = presenter.state.option.choices.indexOf(value)
        if (index >= 0) presenter.editChoice(index)
    }
}
