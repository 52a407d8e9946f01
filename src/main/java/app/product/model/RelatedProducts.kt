/*
 * Explicit related product ids together with the related-category setting.
 */
package app.product.model

data class RelatedProducts(val productIds: List<Long>, val relatedCategory: RelatedCategory)
