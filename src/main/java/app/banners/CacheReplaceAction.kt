/*
 * Makes the cache mirror a fetched banner list within one write. Each banner updates its cached
 * row, matched by bannerId, or is written as a new row; then rows whose bannerId is absent from
 * bannerIds are cascade-deleted.
 */
package app.banners

import io.realm.kotlin.MutableRealm
import app.realm.predicates.QueryExecutor
import app.realm.predicates.notInCollection
import realmentity.RealmEntity
import com.ecwid.android.data.surveybanners.CustomSurveyBannerCacheEntity
import app.realm.util.UploadingImageRealmWriter
import survey.banner.CustomSurveyBannerData

class CacheReplaceAction(
  private val banners: List<CustomSurveyBannerData>,
  private val cache: BannerCache,
  private val bannerIds: ArrayList<String>
) : (MutableRealm) -> Unit by ({ query ->
  val binding = cache.cacheEntityStore.value
  /**
   * bannerIds must hold every banner's id, or rows written here would be deleted below.
   */
  for (banner in banners) {
    val existing = QueryExecutor.findFirst(binding.factory(query, banner))
      as CustomSurveyBannerCacheEntity?
    if (existing != null) {
      binding.mapper.binding.update(banner, existing)
    } else {
      val model = binding.mapper.creator(banner)
      UploadingImageRealmWriter.write(query, model)
    }
  }

  // Remove cached banners that are no longer in the fetched list.
  val query2 = BannerCache.cacheQuery(cache, query).notInCollection("bannerId", bannerIds)
  val toDelete = query2.find().toList()
  for (item in toDelete) {
    (item as RealmEntity).deleteCascadeFromRealm(query)
  }
})
