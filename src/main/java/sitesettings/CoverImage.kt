package sitesettings

import app.profile3.AccountSettings.StorePlatform

/**
 * The cover of the store's site card: the cover image that the store's site gives, or, where it gives none, the
 * icon of the store's platform. [url] is what the cover shows: the image's URL, or the store's URL.
 */
sealed class CoverImage {

    abstract val url: String

    /** A cover image loaded from its URL. */
    sealed class Url : CoverImage()

    /** The platform's icon in place of a cover image; the generic icon only for a launched store. */
    sealed class Platform : CoverImage() {
        abstract val platform: StorePlatform
        abstract val isPlatformIconEnabled: Boolean?
    }

    /** The cover image of the store's site at [homeUrl]. */
    data class Remote(override val url: String, val homeUrl: String) : Url()

    /** No cover image: the platform's icon for the store at [homeUrl]. */
    data class Default(
        override val platform: StorePlatform,
        val homeUrl: String,
        override val isPlatformIconEnabled: Boolean?,
    ) : Platform() {
        override val url: String
            get() = homeUrl
    }
}
