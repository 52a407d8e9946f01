/*
 * Lists the bannerIds of banner entity rows marked viewed for the store of the last sync. Rows
 * with a null bannerId are skipped.
 */
package app.banners

import io.realm.kotlin.TypedRealm as RealmInstance
import app.realm.predicates.equalTo
import com.ecwid.android.data.surveybanners.CustomSurveyBannerEntity

internal class ViewedBannerIdCollector(
  private val cache: BannerCache
) : (RealmInstance) -> List<String> by ({ scope ->
  val query = BannerCache.entityQuery(cache, scope)
    .equalTo("storeId", cache.getStoreId())
    .equalTo("bannerState", "viewed")
  val found = query.find()
  val ids = ArrayList<String>()
  for (item in found) {
    val id: String? = item.bannerId
    if (id != null) {
      ids.add(id)
    }
  }
  ids
})
