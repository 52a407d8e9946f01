/*
 * Builds the lookup BannerUpsertAction uses: all banner entity rows, narrowed to those whose
 * entityId equals the state's stateKey.
 */
package app.banners

import com.ecwid.android.data.surveybanners.CustomSurveyBannerEntity
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.MutableRealm
import app.realm.predicates.equalTo
import survey.banner.CustomSurveyBannerState

internal class CacheEntityIdFilter(
  private val cache: BannerCache
) : (MutableRealm, CustomSurveyBannerState) -> RealmQuery<CustomSurveyBannerEntity> by ({
  query, state -> BannerCache.entityQuery(cache, query).equalTo("entityId", state.stateKey)
})
