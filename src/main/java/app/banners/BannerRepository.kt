/*
 * Picks one survey banner to show and records what the user does with banners. fetchBanners
 * fetches remote banners while it reads the stored hidden ids, drops the hidden ones, sorts the
 * rest, caches the list in memory and returns its first entry. fetchBanner stores a "hidden" state
 * and removes that id from the cache, so later calls skip the banner without refetching. clear
 * drops the cache so the next fetchBanners call reloads from the remote source.
 */
package app.banners

import app.realm2.AppDispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.realm.predicates.findFirst
import survey.BannerModel
import survey.banner.CustomSurveyBannerState
import survey.banner.CustomSurveyBannerApi

internal class BannerRepository(
    private val repository: BannerFetcher,
    private val analytics: ServiceHolder,
) : CustomSurveyBannerApi {

    /**
     * Null means not loaded yet, while an empty list means loaded with nothing to show, so an
     * empty result is not fetched again until clear is called.
     */
    private var cachedBanners: MutableList<BannerModel>? = null

    override fun clear() {
        cachedBanners = null
    }

    /**
     * Stores "hidden" for the id so later loads filter it out; if nothing is cached yet, only the
     * stored state changes.
     */
    override suspend fun fetchBanner(name: String) {
        val hiddenState = CustomSurveyBannerState(
            bannerId = name,
            bannerState = "hidden",
            storeId = repository.cache.getStoreId(),
        )
        // Setting persistence
        AppDispatchers.transaction(AppDispatchers.Priority.SETTINGS, BannerUpsertAction(hiddenState, repository.cache))

        // Evict the hidden banner from the in-memory cache
        cachedBanners?.removeAll { it.bannerId == name }
    }

    override fun dismiss(name: String) {
        analytics.tracker.trackGlobalEvent("survey_banner_clicked", "banner_name" to name)
    }

    override suspend fun fetchBanners(): BannerModel? {
        // The remote fetch runs in async, so it overlaps with the hidden-id read below.
        val banners = cachedBanners ?: coroutineScope {
            val remoteBanners = async { repository.fetchBanners() }

            // Setting persistence
            val hiddenIds = AppDispatchers.withRealm(AppDispatchers.Priority.SETTINGS, HiddenBannerIdCollector(repository.cache))
            // The order is positionOrder ascending, with ties broken by the newest updatedDate;
            // for example, positions 1, 1, 0 put the 0 first.
            remoteBanners.await()
                .filter { banner -> banner.bannerId !in hiddenIds }
                .sortedWith(compareBy(BannerModel::positionOrder).thenByDescending(BannerModel::updatedDate))
                .toMutableList()
        }.also { loaded ->
            cachedBanners = loaded
        }

        // Returns null when every banner was hidden or none came back, and only the returned
        // banner is tracked.
        return banners
            .firstOrNull()
            ?.also { banner ->
                trackView(banner)
            }
    }

    /**
     * Sends the viewed event only while the stored viewed ids lack this banner.
     */
    private suspend fun trackView(banner: BannerModel) {
        // Setting persistence
        val viewedIds = AppDispatchers.withRealm(AppDispatchers.Priority.SETTINGS, ViewedBannerIdCollector(repository.cache))

        // Already viewed
        if (banner.bannerId in viewedIds) return

        val viewedState = CustomSurveyBannerState(
            bannerId = banner.bannerId,
            bannerState = "viewed",
            storeId = repository.cache.getStoreId(),
        )
        // Setting persistence
        AppDispatchers.transaction(AppDispatchers.Priority.SETTINGS) { realm ->
            with(repository.cache.entityStore.value) {
                val existing = factory(realm, viewedState)
                    .findFirst()
                val mapping = mapper
                // Updates the existing record, or creates one, so each banner id keeps a single
                // stored state.
                if (existing != null) {
                    mapping.binding.update(viewedState, existing)
                } else {
                    realm.copyToRealm(mapping.creator(viewedState))
                }
            }
        }

        analytics.tracker.trackGlobalEvent("survey_banner_viewed", "banner_name" to banner.bannerName)
    }
}
