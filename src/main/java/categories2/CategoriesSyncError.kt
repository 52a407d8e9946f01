/*
 * Wraps the Throwable from a category sync as a data-class value.
 */
package categories2

data class CategoriesSyncError(
    val error: Throwable
)
