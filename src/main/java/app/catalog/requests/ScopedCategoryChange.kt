package app.catalog.requests

import categorymodels.CategoryResult

/** A category read ([result]) on behalf of the item [scopeId], such as the product whose related category it is. */
data class ScopedCategoryChange(val scopeId: Long, val result: CategoryResult)
