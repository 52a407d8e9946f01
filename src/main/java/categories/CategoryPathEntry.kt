package categories

/** One category on the way from the root category down to another: its id and its name. */
data class CategoryPathEntry(
    val categoryId: Long,
    val name: String,
)
