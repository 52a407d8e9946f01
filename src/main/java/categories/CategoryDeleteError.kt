/*
 * Carries a Throwable together with the category id it concerns.
 */
package categories

data class CategoryDeleteError(
        val error: Throwable,
        val categoryId: Long
)
