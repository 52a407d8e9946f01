package app.legacy

import app.product.creator.ProductCreator

/** The product creator of stores on the legacy creation flow: the same request, without the newer form's extras. */
class LegacyProductCreator : ProductCreator
