package product.errors

/** The store's sample products were deleted: product lists mark them gone and refresh. */
class SampleProductsDeletedEvent
