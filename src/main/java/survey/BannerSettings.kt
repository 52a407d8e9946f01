package survey

/** The banner settings that the version filter looks up: one shared instance. */
object BannerSettings {
    fun getInstance(): BannerSettings = this
}
