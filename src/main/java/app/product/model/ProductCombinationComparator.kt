package app.product.model

import app.combinations.ProductVariation

/** Orders a product's variations by their position in the list (orderInList). */
class ProductCombinationComparator : Comparator<ProductVariation> {
    override fun compare(first: ProductVariation, second: ProductVariation): Int =
        first.orderInList.compareTo(second.orderInList)
}
