package creatingpresenter

import app.api.AnalyticsTracker
import app.di10.AppResources
import app.modal2.NavigatorType
import app.navigation.ProductOptionDetailsScreen
import app.product.model.ProductFieldType
import app.product.sync.ProductsModel
import com.ecwid.android.data.products.objects.ProductOption
import com.ecwid.android.data.products.objects.ProductOptionValue
import com.ecwid.android.ui.product.options.creating.view.ProductOptionCreatingView
import com.ionos.ecommerce.R
import navigation.Navigator
import productoptions.ProductOptionType
import app.product.model.ProductOptionType as OptionKind

/**
 * The option-creating screen: offers the customer inputs or the selection choices, and opens the new option's details
 * screen with the name, kind and values that the chosen choice gives.
 */
class ProductOptionCreatingPresenter {

    @JvmField
    var view: ProductOptionCreatingView? = null

    /** Shows inputs for the input type; otherwise the choices, without the named options that the product already has. */
    fun onAttach(view: ProductOptionCreatingView) {
        this.view = view
        if (view.optionType == ProductFieldType.INPUT.getName()) {
            view.showInputsState()
            return
        }
        view.showAllOptionsState()
        val names = ProductsModel.getProductDetails(view.productId).product?.options.orEmpty().map { it.name }
        if (ProductOptionType.COLOR.getName() in names) view.hideColorSection()
        if (ProductOptionType.SIZE.getName() in names) view.hideSizeSection()
        if (ProductOptionType.STYLE.getName() in names) view.hideStyleSection()
        if (view.isFormValid()) view.showCustomOptionsState()
    }

    /** Back: the screen closes to the one that opened it, creating nothing. */
    fun start() = AnalyticsTracker.exit()

    fun onSizeCreateClicked() = createOption(ProductOptionType.SIZE, OptionKind.SIZE, ArrayList())

    fun onStyleCreateClicked() =
        createOption(ProductOptionType.STYLE, OptionKind.SELECT, valuesFromArray(R.array.option_style_values))

    fun onCreateCustomOptionClicked() {
        view?.showCustomOptionsState()
    }

    fun onCreateDateTimeClicked() = createNamedOption(ProductOptionType.DATE.getName(), OptionKind.DATE)

    fun createOption(name: ProductOptionType, kind: OptionKind, values: List<ProductOptionValue>) =
        open(ProductOption(name.getName(), kind, ArrayList(values)))

    fun createNamedOption(name: String, kind: OptionKind) = open(ProductOption(name, kind))

    private fun open(option: ProductOption) {
        val view = view ?: return
        Navigator.of(NavigatorType.MODAL).open(ProductOptionDetailsScreen(view.productId, option))
    }

    companion object {
        /** The values of a string-array resource, as option values without a price modifier. */
        @JvmStatic
        fun valuesFromArray(arrayId: Int): ArrayList<ProductOptionValue> =
            AppResources.context.resources.getStringArray(arrayId).mapTo(ArrayList()) { ProductOptionValue(it) }
    }
}
