/*
 * Caches a survey banner as a Realm object keyed by bannerId, holding scalar fields and two owned
 * string lists. Mapper copies a SurveyBanner model into an entity, and the lazily built mapper
 * entry pairs it with CacheEntityFactory.
 */
package com.ecwid.android.data.surveybanners

import app.entity.EntityUpdates
import app.entity.RealmCallback
import storage.RealmEntity as CacheEntity
import survey.banner.CustomSurveyBannerData as SurveyBanner
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import dates.toRealmInstant

class CustomSurveyBannerCacheEntity : RealmObject, CacheEntity {

    /**
     * Mapper.update never writes this key, so it keeps whatever value the entity had when it was
     * created.
     */
    @PrimaryKey
    var bannerId: String = ""

    /**
     * Defaults to the construction time until update replaces it with the model's date converted
     * through toRealmInstant.
     */
    var updatedDate: RealmInstant = RealmInstant.now()

    var bannerName: String = ""

    var positionOrder: Int = 0

    var title: String = ""

    var subtitle: String? = null

    var backgroundColor: String? = null

    var backgroundImageUrl: String? = null

    var ctaText: String = ""

    var surveyLink: String = ""

    var appVersions: RealmList<String> = realmListOf()

    var appLanguages: RealmList<String> = realmListOf()

    // The owned lists are removed before the entity itself.
    override fun deleteCascadeFromRealm(realm: MutableRealm) {
        arrayOf(appVersions, appLanguages).forEach { realm.delete(it) }
        realm.delete(this)
    }

    companion object {
        /**
         * Creates the entity and fills it from a survey banner model.
         */
        val mapperFactory = lazy {
            // Pairs CacheEntityFactory with Mapper; the entry is built on first access.
            EntityUpdates.EntityMapper(CacheEntityFactory, Mapper)
        }
    }

    /**
     * Contains the mapping of the specific data model
     */
    object Mapper : RealmCallback<SurveyBanner, CustomSurveyBannerCacheEntity> {

        /**
         * Overwrites every field except bannerId, nullable ones included, so a null subtitle in
         * the model clears a subtitle stored earlier.
         */
        override fun update(model: SurveyBanner, entity: CustomSurveyBannerCacheEntity) {
            entity.updatedDate = model.updatedDate.toRealmInstant()
            entity.bannerName = model.bannerName
            entity.positionOrder = model.positionOrder
            entity.title = model.title
            entity.subtitle = model.subtitle
            entity.backgroundColor = model.backgroundColor
            entity.backgroundImageUrl = model.backgroundImageUrl
            entity.ctaText = model.ctaText
            entity.surveyLink = model.surveyLink
            // Clearing before addAll makes repeated updates replace the lists rather than append;
            // a null model list leaves it empty, so null appVersions gives size 0.
            entity.appVersions.clear()
            entity.appVersions.addAll(model.appVersions.orEmpty())
            entity.appLanguages.clear()
            entity.appLanguages.addAll(model.appLanguages.orEmpty())
        }
    }
}
