/*
 * Builds the lookup CacheReplaceAction uses to find a fetched banner's cached row: all cache rows,
 * narrowed to those whose bannerId equals the banner's.
 */
package app.banners

import com.ecwid.android.data.surveybanners.CustomSurveyBannerCacheEntity
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.MutableRealm
import app.realm.predicates.equalTo
import survey.banner.CustomSurveyBannerData

class CacheBannerIdFilter(
  private val cache: BannerCache
) : (MutableRealm, CustomSurveyBannerData) -> RealmQuery<CustomSurveyBannerCacheEntity> by ({
  query, data ->
  BannerCache.cacheQuery(cache, query).equalTo("bannerId", data.bannerId)
})
