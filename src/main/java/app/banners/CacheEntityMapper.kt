/*
 * Reads every cached banner row from a Realm instance and copies each into CustomSurveyBannerData,
 * turning the stored updatedDate into a date through DateConverter. BannerFetcher runs it through
 * AppDispatchers.read when the cache is fresh for the current store.
 */
package app.banners

import io.realm.kotlin.TypedRealm as RealmInstance
import dates.DateConverter
import com.ecwid.android.data.surveybanners.CustomSurveyBannerCacheEntity
import survey.banner.CustomSurveyBannerData

class CacheEntityMapper(
  private val cache: BannerCache
) : (RealmInstance) -> List<CustomSurveyBannerData> by ({ scope ->
  val entries = BannerCache.cacheQuery(cache, scope).find()
  /**
   * Order follows the query results, and an empty cache yields an empty list.
   */
  val list = ArrayList<CustomSurveyBannerData>()
  for (entry in entries) {
    val item = entry
    val data = CustomSurveyBannerData(
      bannerId = item.bannerId,
      updatedDate = DateConverter.toDate(item.updatedDate),
      bannerName = item.bannerName,
      positionOrder = item.positionOrder,
      title = item.title,
      subtitle = item.subtitle,
      backgroundColor = item.backgroundColor,
      backgroundImageUrl = item.backgroundImageUrl,
      ctaText = item.ctaText,
      surveyLink = item.surveyLink,
      appVersions = item.appVersions,
      appLanguages = item.appLanguages
    )
    list.add(data)
  }
  list
})
