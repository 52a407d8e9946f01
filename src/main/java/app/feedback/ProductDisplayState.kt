package app.feedback

import app.di10.AppResources
import app.product.gallery.GalleryColorIds
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.features.products.common.ribbon.Ribbon
import com.ecwid.android.features.products.common.ribbon.ribbonFor

/**
 * Immutable screen state. Changes are made through copy, as the update functions in this package
 * do.
 */
data class ProductDisplayState(
    val productSubtitleFeatureAvailable: Boolean = false,
    val ribbonsFeatureAvailable: Boolean = false,
    val isMultilingualStore: Boolean = false,
    val productId: Long,
    val product: Product,
    val editedProductName: String? = null,
    val editedProductSubtitle: String? = null,
    val editedSku: String? = null,

    /**
     * Null if user has not yet opted to edit.
     */
    val editedRibbonText: String? = null,

    /**
     * Currently selected ribbon background color.
     * This is null if user has not yet opted to edit.
     */
    val editedRibbonColor: Ribbon? = null,
    val showEmptyProductNameError: Boolean = false,
    val skuErrorState: SkuErrorState = SkuErrorState.NONE,
    val addingSubtitle: Boolean = false,
    val addingRibbon: Boolean = false,

    /**
     * Background color text entered by user.
     */
    val ribbonCustomColorCode: String? = null,

    /**
     * True if text entered by user is not a valid color code such as "#000000".
     */
    val showIncorrectColorCodeError: Boolean = false,

    val backgroundTasksCounter: Int = 0,
) {

    /**
     * The counter is not clamped, so zero or any negative value reads as no tasks.
     */
    val hasBackgroundTasks: Boolean
        get() = backgroundTasksCounter > 0

    enum class SkuErrorState {
        EMPTY,
        ALREADY_USED,
        NONE
    }

    /**
     * Any non-null edit counts, even an empty string or one equal to the original, the ribbon
     * color included.
     */
    val hasEditedFields: Boolean
        get() = listOfNotNull(
            editedProductName,
            editedProductSubtitle,
            editedSku,
            editedRibbonText,
            editedRibbonColor
        ).isNotEmpty()

    /**
     * Both originals are taken once per instance from product.type. A null type makes both null.
     */
    val originalRibbonText: String? = product.type?.text
    val originalRibbon: Ribbon? = product.type?.ribbonFor()

    /**
     * Original ribbon if it has a custom color, otherwise the default custom ribbon.
     */
    val originalCustomRibbon: Ribbon = originalRibbon as? Ribbon.CustomRibbon ?: DEFAULT_RIBBON_COLOR

    /**
     * Edited ribbon if it has a custom color, otherwise [originalCustomRibbon].
     */
    val ribbon: Ribbon
        get() {
            val ribbon = editedRibbonColor as? Ribbon.CustomRibbon
                ?: originalCustomRibbon
            return ribbon
        }

    /**
     * User-edited name if exists. Otherwise, previous name.
     */
    val displayName: String?
        get() = editedProductName ?: product.name

    /**
     * User-edited subtitle if exists. Otherwise, previous subtitle.
     */
    val displaySubtitle: String?
        get() = editedProductSubtitle ?: product.sku

    /**
     * User-edited sku if exists. Otherwise, previous sku.
     */
    val displaySku: String?
        get() = editedSku ?: product.description

    /**
     * User-edited ribbon text if exists. Otherwise, previous ribbon text.
     */
    val displayRibbonText: String?
        get() = editedRibbonText ?: originalRibbonText

    /**
     * Falls back from the edit, to the original, to the factory default, so the result is never
     * null.
     */
    val displayRibbonColor: Ribbon
        get() = editedRibbonColor ?: originalRibbon ?: Ribbon.RibbonFactory.DEFAULT

    /**
     * Computed once per instance. Every copy starts fresh, so it reflects the copied fields.
     * Whitespace-only text does not count.
     */
    val subtitleVisible: Boolean by lazy {
        productSubtitleFeatureAvailable && (addingSubtitle
                || !editedProductSubtitle.isNullOrBlank()
                || !product.sku.isNullOrBlank())
    }

    /**
     * Visible only when the feature is on, and then while adding or when either text is non-blank.
     */
    val ribbonVisible: Boolean by lazy {
        ribbonsFeatureAvailable && (addingRibbon
                || !editedRibbonText.isNullOrBlank()
                || !originalRibbonText.isNullOrBlank())
    }

    companion object {
        /**
         * R.color.ribbon_custom_color_grey_500
         */
        val DEFAULT_RIBBON_COLOR = Ribbon.CustomRibbon(
            AppResources.getColor(GalleryColorIds.ribbon_custom_color_grey_500)
        )
    }
}
