package app.banners

import app.db.query.DatabaseQuery
import io.realm.kotlin.MutableRealm
import app.realm.predicates.equalTo
import survey.banner.CustomSurveyBannerState

class CacheEntityIdFilter(
  private val cache: BannerCache
) : (MutableRealm, CustomSurveyBannerState) -> DatabaseQuery by ({
  /**
   * Matches the stored state row whose entityId equals the state's stateKey, so an upsert finds
   * it.
   */
  query, state -> BannerCache.entityQuery(cache, query).equalTo("entityId", state.stateKey)
})
