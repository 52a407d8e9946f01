package com.ecwid.android.sdk.services.storage.blog

import database.RealmDatabase
import logging.Logger2
import logging.LoggerFactory
import store.RealmStore
import io.realm.kotlin.TypedRealm as g_2

class BlogStorage {

    private val logger: Logger2 = LoggerFactory.getLogger("BlogStorageApi")

    // Query over all stored articles.
    fun queryAll(realm: g_2) = realm.query(ArticleRealmEntity::class, "TRUEPREDICATE")

    /**
     * Lazy because ArticleIdQuery takes this, so the binding is built on first use.
     */
    private val store by lazy {
        RealmStore.EntityBinding(
            ArticleIdQuery(this),
            RealmStore.EntityMapper(ArticleEntityMapper, ArticleRealmEntity.FieldCopier)
        )
    }

    suspend fun clearAndInsert(items: Collection<ArticleRealmEntity>) {
        RealmDatabase.write(RealmDatabase.Type.USER) {
            store.insertOrReplaceAll(this, items)
        }
        // Logged only after the write returns, so a write that throws is never logged.
        logger.log(items.size, "insertOrReplaceAll(size = {})")
    }
}
