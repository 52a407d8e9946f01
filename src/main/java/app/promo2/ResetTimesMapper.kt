/*
 * Sets a banner's showAfter to zero and keeps its close count.
 */
package app.promo2

object ResetTimesMapper : (BannerData) -> BannerData {
    override fun invoke(data: BannerData): BannerData {
        val closeCount = data.closeCount
        return BannerData(
            0,
            closeCount,
        )
    }
}
