/*
 * Realm write that saves one banner's state. It looks up the entity row whose entityId matches the
 * state's stateKey, through entityStore's filter.
 */
package app.banners

import io.realm.kotlin.MutableRealm
import app.realm.predicates.QueryExecutor
import com.ecwid.android.data.surveybanners.CustomSurveyBannerEntity
import app.realm.util.UploadingImageRealmWriter
import survey.banner.CustomSurveyBannerState

internal class BannerUpsertAction(
  private val banner: CustomSurveyBannerState,
  private val cache: BannerCache
) : (MutableRealm) -> Unit by ({ query ->
  val binding = cache.entityStore.value
  val existing = QueryExecutor.findFirst(binding.factory(query, banner))
    as CustomSurveyBannerEntity?
  val mapper = binding.mapper
  /**
   * A match is updated in place; otherwise a new model is created and written.
   */
  if (existing != null) {
    mapper.binding.update(banner, existing)
  } else {
    val model = mapper.creator(banner)
    UploadingImageRealmWriter.write(query, model)
  }
})
