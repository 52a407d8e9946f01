/*
 * Keeps a local Realm copy of fetched survey banners, plus the time and the store it was saved
 * for. refreshCache rewrites the rows in a user-priority transaction and then stamps both
 * preferences, which BannerFetcher compares to decide whether the copy can be served. Each lazy
 * binding pairs an id filter with a mapper, so write actions can update a matching row or create
 * one. The companion queries return every row of a type for callers to narrow.
 */
package app.banners

import android.content.SharedPreferences
import app.auth3.SyncController
import app.entity.EntityUpdates
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.TypedRealm as QueryScope
import app.prefs2.LongPreference
import app.prefs2.StringPreference
import app.realm2.AppDispatchers
import com.ecwid.android.data.surveybanners.CustomSurveyBannerCacheEntity
import com.ecwid.android.data.surveybanners.CustomSurveyBannerEntity
import survey.banner.CustomSurveyBannerData

class BannerCache(preferences: SharedPreferences, private val session: SyncController) {
  /**
   * Starts at 0, so an empty cache looks older than any freshness window.
   */
  val cacheUpdatedAt = LongPreference(preferences, "banners_cache_updated_at", 0L)
  val cacheStoreId = StringPreference(preferences, "banners_cache_store_id_saved_for")

  val cacheEntityStore = lazy {
    EntityUpdates.EntityBinding(CacheBannerIdFilter(this), CustomSurveyBannerCacheEntity.mapperFactory.value)
  }

  internal val entityStore = lazy {
    EntityUpdates.EntityBinding(CacheEntityIdFilter(this), CustomSurveyBannerEntity.stateConverter.value)
  }

  fun getStoreId(): String = session.getLastSync().storeIdString

  suspend fun refreshCache(list: List<CustomSurveyBannerData>) {
    val ids = ArrayList<String>()
    for (item in list) {
      ids.add(item.bannerId)
    }
    val action = CacheReplaceAction(list, this, ids)
    AppDispatchers.transaction(AppDispatchers.Priority.USER, action)
    // Stamped only after the transaction returns, so a write that throws keeps the old stamps.
    cacheUpdatedAt.set(System.currentTimeMillis())
    cacheStoreId.set(getStoreId())
  }

  companion object {
    fun cacheQuery(session: BannerCache, realm: QueryScope): RealmQuery<CustomSurveyBannerCacheEntity> {
      return realm.query(CustomSurveyBannerCacheEntity::class, "TRUEPREDICATE")
    }

    internal fun entityQuery(session: BannerCache, realm: QueryScope): RealmQuery<CustomSurveyBannerEntity> {
      return realm.query(CustomSurveyBannerEntity::class, "TRUEPREDICATE")
    }
  }
}
