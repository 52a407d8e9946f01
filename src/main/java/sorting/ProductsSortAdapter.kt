package sorting

/** The drag-to-sort product list adapter under the name that the related products' sort screen imports. */
typealias ProductsSortAdapter = app.listing.ProductSelectAdapter
