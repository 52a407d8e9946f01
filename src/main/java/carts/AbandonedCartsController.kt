package carts

/** The abandoned carts list's presenter under the name the list's actions give it. */
typealias AbandonedCartsController = app.cartslist.PrileRaController
