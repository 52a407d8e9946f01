package app.cart3

/**
 * The client the cart, order and payment screens hold for their server calls; Koin makes a new one for each
 * injection. They call nothing on it yet.
 */
class NetworkClient
