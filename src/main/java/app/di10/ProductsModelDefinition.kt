/*
 * Returns the existing ProductsModel.instance rather than constructing a new products model.
 */
package app.di10

import app.product.sync.ProductsModel

object ProductsModelDefinition : () -> ProductsModel {
    override fun invoke(): ProductsModel {
        return ProductsModel.instance
    }
}
