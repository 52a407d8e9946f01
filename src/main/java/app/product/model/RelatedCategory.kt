/*
 * An enabled flag, plus an optional category id and product count.
 */
package app.product.model

data class RelatedCategory(@JvmField val enabled: Boolean, val categoryId: Long?, @JvmField val productCount: Long?)
