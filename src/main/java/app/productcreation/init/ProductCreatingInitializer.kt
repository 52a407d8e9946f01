package app.productcreation.init

/** Set-up of the product creation screen; its presenter holds one. */
class ProductCreatingInitializer
