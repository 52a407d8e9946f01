package optionrepository

import app.product.sync.ProductsModel
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.data.products.objects.ProductOption
import com.ecwid.android.data.products.objects.ProductOptionValue
import org.greenrobot.eventbus.EventBus

/**
 * The options of a product as the option screens edit them: read from the product that
 * ProductsModel holds, and written back whole through ProductsModel.updateProduct. A position is
 * an index into the product's options; -1 (or one past the end) stands for a new option.
 */
object GiftCardRepositoryProvider {

    @JvmField
    val productsModel: ProductsModel = ProductsModel

    @JvmStatic
    fun getOptions(productId: Long): List<ProductOption>? =
        ProductsModel.getOrCreateProductDetails(productId).product?.options

    @JvmStatic
    fun getOptionAt(position: Int, options: List<ProductOption>?): ProductOption? = options?.getOrNull(position)

    @JvmStatic
    fun hasOption(position: Int, productId: Long): Boolean = getOptionAt(position, getOptions(productId)) != null

    /** The index of the stored option with this option's name, or -1. */
    @JvmStatic
    fun indexOfOption(productId: Long, option: ProductOption?): Int =
        getOptions(productId)?.indexOfFirst { it.name == option?.name } ?: -1

    @JvmStatic
    fun getOptionPosition(productId: Long, option: ProductOption?): Int = indexOfOption(productId, option)

    /** The stored copy of [option], or null when the product holds none of that name. */
    @JvmStatic
    fun fetchOption(productId: Long, option: ProductOption?): ProductOption? =
        getOptionAt(indexOfOption(productId, option), getOptions(productId))

    /** The copy that [findChoice] handed out last, and the index of the stored choice that it stands for. */
    private var handedOut: Pair<ProductOptionValue, Int>? = null

    /**
     * The index in [choices] of the stored choice that [value] stands for: the one it was copied from when it is the copy
     * handed out last, else the first one equal to it; -1 for none.
     */
    private fun storedIndexOf(choices: List<ProductOptionValue>, value: ProductOptionValue?): Int =
        handedOut?.takeIf { it.first === value && it.second in choices.indices }?.second ?: choices.indexOf(value)

    /**
     * A copy of the stored choice at [valueIndex], for a value screen to edit: the held product keeps its choice
     * until the copy is saved (put or removed in its place), so a cancelled edit leaves it as it was.
     */
    @JvmStatic
    fun findChoice(valueIndex: Int, productId: Long, option: ProductOption?): ProductOptionValue? =
        fetchOption(productId, option)?.choices?.getOrNull(valueIndex)?.copy()?.also { handedOut = it to valueIndex }

    @JvmStatic
    fun indexOfChoice(productId: Long, option: ProductOption?, value: ProductOptionValue?): Int =
        (fetchOption(productId, option) ?: option)?.choices?.let { storedIndexOf(it, value) } ?: -1

    /** True when another option of the product already has [name]. */
    @JvmStatic
    fun isNameTaken(productId: Long, name: String, option: ProductOption?): Boolean =
        getOptions(productId)?.any { it.name == name && it != option } ?: false

    /** Value edits are allowed on a new option, and on a stored one while it is still stored. */
    @JvmStatic
    fun canRemove(position: Int, productId: Long): Boolean = position == -1 || hasOption(position, productId)

    /** Marks [value] as the default choice of the option at [position]. */
    @JvmStatic
    fun setDefaultChoice(options: List<ProductOption>?, position: Int, value: ProductOptionValue) {
        getOptionAt(position, options)?.let { it.defaultChoice = it.choices.indexOf(value) }
    }

    /** Replaces the option at [position], or adds it when the position holds none, and saves the product. */
    @JvmStatic
    fun updateOption(position: Int, productId: Long, option: ProductOption) {
        val options = getOptions(productId).orEmpty().toMutableList()
        if (position in options.indices) options[position] = option else options.add(option)
        ProductsModel.updateProduct(productId, ProductEditedData(options = options))
    }

    @JvmStatic
    fun saveOption(position: Int, productId: Long, option: ProductOption) = updateOption(position, productId, option)

    @JvmStatic
    fun saveOption(productId: Long, option: ProductOption) = updateOption(-1, productId, option)

    /**
     * Puts [value] in the option at [position] (in place of the stored choice that it stands for, else added) and
     * saves; it is made the only default when it, or [isDefault], says so.
     */
    @JvmStatic
    fun updateOptionValue(productId: Long, position: Int, value: ProductOptionValue, isDefault: Boolean) {
        val option = getOptionAt(position, getOptions(productId)) ?: return
        val index = storedIndexOf(option.choices, value)
        option.choices = option.choices.toMutableList().apply { if (index >= 0) set(index, value) else add(value) }
        if (isDefault || value.isDefault) option.defaultChoice = option.choices.indexOf(value)
        updateOption(position, productId, option)
    }

    /** Saves the option at [position] with the edited [value] in it. */
    @JvmStatic
    fun putOptionValue(productId: Long, position: Int, value: ProductOptionValue, isDefault: Boolean) =
        updateOptionValue(productId, position, value, isDefault)

    /**
     * Removes [value] (the stored choice that it stands for) from the stored option; a removed default passes to
     * the first remaining choice.
     */
    @JvmStatic
    fun removeOptionValue(productId: Long, option: ProductOption, value: ProductOptionValue) {
        val position = indexOfOption(productId, option)
        val stored = getOptionAt(position, getOptions(productId)) ?: return
        val index = storedIndexOf(stored.choices, value)
        stored.choices = stored.choices.filterIndexed { i, _ -> i != index }
        if (value.isDefault && stored.choices.isNotEmpty()) stored.defaultChoice = 0
        updateOption(position, productId, stored)
    }

    @JvmStatic
    fun removeValue(productId: Long, option: ProductOption, value: ProductOptionValue) =
        removeOptionValue(productId, option, value)

    /** Posts a screen event (ProductOptionKey, VariantId) to the app's event bus. */
    @JvmStatic
    fun postCartEvent(event: Any) {
        EventBus.getDefault().post(event)
    }
}
