/*
 * Replaces the whole set of stored articles in one transaction. Every stored article is deleted
 * first. Each given entity then goes through a lazily built binding that looks it up by articleId,
 * updating a match or inserting a new row.
 */
package com.ecwid.android.sdk.services.storage.blog

import app.entity.EntityUpdates as RealmStore
import app.realm.predicates.QueryExecutor
import app.realm2.AppDispatchers as RealmDatabase
import io.realm.kotlin.MutableRealm
import realmutils.insertEntity
import logging.Logger2
import logging.LoggerFactory
import io.realm.kotlin.TypedRealm as g_2

class BlogStorage {

    private val logger: Logger2 = LoggerFactory.getLogger("BlogStorageApi")

    // Query over all stored articles.
    fun queryAll(realm: g_2) = realm.query(ArticleRealmEntity::class, "TRUEPREDICATE")

    private val store by lazy {
        RealmStore.EntityBinding(
            ArticleIdQuery(this),
            RealmStore.EntityMapper(ArticleEntityMapper, ArticleRealmEntity.FieldCopier)
        )
    }

    suspend fun clearAndInsert(items: Collection<ArticleRealmEntity>) {
        RealmDatabase.transaction(RealmDatabase.Priority.USER) {
            // Deleting first means a later id lookup can match only an earlier item of this same
            // batch that has the same articleId.
            it.delete(queryAll(it).find())
            store.insertOrReplaceAll(it, items)
        }
        // Logs the number of items passed in, once the transaction call has returned.
        logger.log(items.size, "insertOrReplaceAll(size = {})")
    }

    // Each item updates the stored article of its id, or is inserted when there is none.
    private fun RealmStore.EntityBinding<ArticleRealmEntity, ArticleRealmEntity>.insertOrReplaceAll(
        realm: MutableRealm,
        items: Collection<ArticleRealmEntity>
    ) {
        for (item in items) {
            val existing = QueryExecutor.findFirst(factory(realm, item))
            if (existing != null) mapper.binding.update(item, existing) else insertEntity(realm, mapper.creator(item))
        }
    }
}
