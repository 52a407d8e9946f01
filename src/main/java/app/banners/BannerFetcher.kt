package app.banners

import app.realm2.AppDispatchers
import com.parse.ParseObject
import com.parse.ParseQuery
import survey.banner.CustomSurveyBannerData
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.days

class BannerFetcher(
  private val parseSource: BannerRepository2,
  val cache: BannerCache
) {
  suspend fun fetchBanners(): List<CustomSurveyBannerData> {
    // One day is 86,400,000 ms.
    val ttl = 1.days.inWholeMilliseconds
    // With the default timestamp of 0 the age is the whole epoch time, so a never-filled cache is
    // always stale.
    val isFresh = System.currentTimeMillis() - cache.cacheUpdatedAt.get() < ttl
    // Serve from the local cache while it is younger than a day and was saved for the current store.
    if (cache.getStoreId() == cache.cacheStoreId.get() && isFresh) {
      return if (cache.getStoreId() == cache.cacheStoreId.get()) {
        val cfg = CacheEntityMapper(cache)
        AppDispatchers.read(cfg)
      } else {
        emptyList()
      }
    } else {
      // Banners whose storeIds contain this store id are matched by the first sub-query below.
      val storeName = parseSource.parseStore.getLastSync().storeIdString
      val parseQuery = ParseQuery.getQuery<ParseObject>("CustomDashboardBanner")
        .whereEqualTo("isBannerOn", true)
      // Banners targeted at this store, or at all stores.
      val subQueries = arrayOf(
        ParseQuery(parseQuery).whereContains("storeIds", storeName),
        ParseQuery(parseQuery).whereDoesNotExist("storeIds")
      )
      // Suspends until BannerQueryCallback resumes this continuation with the parsed banners, or
      // null on a failed query, which shows none and leaves the cache for the next call to retry.
      val banners = suspendCoroutine<List<CustomSurveyBannerData>?> { continuation ->
        ParseQuery.or(subQueries.toList())
          .selectKeys(BannerRepository2.BANNER_FIELDS)
          .findInBackground(BannerQueryCallback(parseSource, continuation))
      } ?: return emptyList()
      // Stamps the time and store id, so calls within the next day read from the cache.
      cache.refreshCache(banners)
      return banners
    }
  }
}
