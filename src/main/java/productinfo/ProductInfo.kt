package productinfo

import app.core2.NumberUtils
import com.ecwid.android.data.products.objects.Product

/**
 * The SEO summary the product screen shows: the SEO title (the product name while it is blank)
 * and the SEO description.
 */
fun seoDataOf(product: Product): Pair<String, String> {
    val title = product.gtin?.takeIf { it.isNotBlank() } ?: product.name
    return title to product.slug.orEmpty()
}

/**
 * Whether the "add more features" menu has an item to offer: the same rules by which
 * ProductDetailsAddMenuDialogFragment shows its items when opened with ADD_MORE_FEATURES.
 */
fun isMoreFeaturesAvailable(product: Product): Boolean {
    val isArchived = product.archived
    val isTitleFilled = product.type?.text?.isNotBlank() == true
    val wholesale = product.priceData.relatedCategory
    return (product.attributes.all { it.value == null } && !isArchived) ||
        product.options.none { it.areValuesAvailable() } ||
        (product.options.all { it.areValuesAvailable() } && !isArchived) ||
        (product.mediaItems.isEmpty() && !isArchived) ||
        (product.images.isEmpty() && !isArchived) ||
        (!isTitleFilled && product.sku.isNullOrBlank()) ||
        product.gtin.isNullOrEmpty() ||
        product.priceData.productIds.isEmpty() ||
        !(wholesale.enabled && NumberUtils.toLongOrZero(wholesale.productCount) > 0L)
}
