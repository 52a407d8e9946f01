/*
 * Persists a show-after time and a close count for each user key and banner type in the promo
 * banner preference file. Each user key gets a LowerRateOfferPrefs with one flag object per banner
 * type. CLOSED has no flag object, so reads for it return EMPTY and updates for it are skipped.
 */
package app.promo2

import app.account.PreferencesProvider

internal class BannerStore {


    companion object {
        /**
         * Zero show-after time and zero close count, returned wherever no stored banner exists.
         */
        val EMPTY = BannerData(
            0,
            0,
        )
    }

    /**
     * Caches only the most recently requested user key; each switch to a different key builds a
     * new LowerRateOfferPrefs.
     */
    private var userStore: LowerRateOfferPrefs? = null


    private val prefs = PreferencesProvider.getPreferences(
        PreferencesProvider.PreferenceFile.LIGHTSPEED_PAYMENTS_PROMO_BANNER
    )

    fun loadTimes(userId: String, type: BannerType): BannerData {
        val bannerState = findBanner(userId, type)
        return if (bannerState == null) EMPTY else BannerData(
            bannerState.showAfterPref.get(),
            bannerState.closeCountPref.get(),
        )
    }

    fun findBanner(userId: String, type: BannerType): BannerPrefs? {
        return userStoreFor(userId).run {
            when (type) {
                BannerType.NEW_USER -> newUserFlag
                BannerType.ACTIVE_USER -> activeUserFlag
                BannerType.NOT_CONFIGURED -> notConfiguredFlag
                BannerType.LOWER_RATE_OFFER -> lowerRateOfferFlag
                BannerType.CLOSED -> null
            }
        }
    }


    fun userStoreFor(userId: String): LowerRateOfferPrefs {
        val currentUserLspPromoBannerState = userStore

        return if (currentUserLspPromoBannerState != null && currentUserLspPromoBannerState.prefix == userId) {
            currentUserLspPromoBannerState
        } else {
            val newUserPrefs = LowerRateOfferPrefs(prefs, userId)
            userStore = newUserPrefs
            newUserPrefs
        }
    }

    fun updateTimes(userId: String, type: BannerType, update: (BannerData) -> BannerData): BannerData {
        // Returns EMPTY without writing for CLOSED; otherwise the mapper's result is written to
        // both prefs and returned.
        val bannerPrefs = findBanner(userId, type) ?: return EMPTY
        val times = loadTimes(userId, type)
        return update(times).also {
            bannerPrefs.showAfterPref.set(it.showAfter)
            bannerPrefs.closeCountPref.set(it.closeCount)
        }
    }

}
