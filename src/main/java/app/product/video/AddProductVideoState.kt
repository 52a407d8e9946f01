/*
 * Immutable state for the add-video screen. Every field has a default, so an empty constructor
 * gives a NEW screen with no video or cover. Getters derive values from the URL fields.
 */
package app.product.video

import kotlin.text.isNullOrBlank

data class AddProductVideoState(
    val screenState: CoverState = CoverState.NEW,
    @JvmField val coverImageUploadingError: CoverImageUploadingError? = null,
    val coverImageState: LoadState? = null,
    @JvmField val savedProductVideoId: String? = null,
    @JvmField val initialProductVideoUrl: String? = null,
    val savedProductVideoUrl: String? = null,
    val editedProductVideoUrl: String? = null,
    val productVideoTitle: String? = null,
    val productVideoCoverUrl: String? = null,
    val isDefaultCoverImage: Boolean = true,
    val asyncTasksCounter: Int = 0,
) {
    /**
     * Blank counts as empty, not only null.
     */
    val isSavedProductVideoUrlEmpty
        get() = savedProductVideoUrl.isNullOrBlank()

    val hasCoverUrl: Boolean
        get() = !productVideoCoverUrl.isNullOrBlank()

    /**
     * Only null falls through to the saved URL. Example: edited null and saved "a" gives "a", but
     * an edited "" still wins.
     */
    val resolvedProductVideoUrl: String?
        get() = editedProductVideoUrl ?: savedProductVideoUrl
}
