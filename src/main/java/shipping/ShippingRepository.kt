package shipping

/** Where the store's cover image comes from: the cover image's URL for the store at [storeUrl], or null for none. */
interface ShippingRepository {
    fun getCoverUrl(storeUrl: String): String?
}
