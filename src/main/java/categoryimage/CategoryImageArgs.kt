package categoryimage

/** What the category image screen shows: the image at [imageUrl] of the category [categoryId] (its arguments). */
class CategoryImageArgs {
    var imageUrl: String? = null
    var categoryId: Long = 0L
}
