package app.promo2

import java.util.concurrent.TimeUnit

/*
 * What closing a banner stores for its type: one more close, and the time (System.currentTimeMillis) before which
 * the banner stays hidden. The wait grows with each close: a time-limited offer comes back after days, the account
 * banners after weeks.
 */

private fun closedBannerData(data: BannerData, waitPerClose: Long): BannerData {
    val closeCount = data.closeCount + 1
    return BannerData(System.currentTimeMillis() + closeCount * waitPerClose, closeCount)
}

fun updateClosedLowerRateOfferBannerData(data: BannerData): BannerData = closedBannerData(data, TimeUnit.DAYS.toMillis(1))

fun updateClosedBannerDataForNewUser(data: BannerData): BannerData = closedBannerData(data, TimeUnit.DAYS.toMillis(7))

fun updateClosedBannerDataForActiveUser(data: BannerData): BannerData = closedBannerData(data, TimeUnit.DAYS.toMillis(7))

fun updateClosedNotConfiguredBannerData(data: BannerData): BannerData = closedBannerData(data, TimeUnit.DAYS.toMillis(7))
