package controller

/** The abandoned carts list's presenter under the name the list screen gives it. */
typealias AbandonedCartsController = app.cartslist.PrileRaController
