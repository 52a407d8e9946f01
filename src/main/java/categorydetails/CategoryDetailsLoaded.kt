package categorydetails

import categories.CategoryPath

/**
 * The path of the category asked for by request [requestId] was loaded.
 */
data class CategoryDetailsLoaded(val requestId: Long, val details: CategoryPath)
