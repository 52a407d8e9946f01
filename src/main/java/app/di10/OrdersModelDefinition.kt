/*
 * Returns the shared OrdersModel.instance on every call instead of building a new model.
 */
package app.di10

import app.orders4.OrdersModel

object OrdersModelDefinition : () -> OrdersModel {
    override fun invoke(): OrdersModel {
        return OrdersModel.instance
    }
}
