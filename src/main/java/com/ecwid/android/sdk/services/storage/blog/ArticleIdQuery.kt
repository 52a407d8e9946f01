package com.ecwid.android.sdk.services.storage.blog

import app.realm.predicates.equalTo
import io.realm.kotlin.MutableRealm as d_2

// Selects the stored article that has the same id as the given entity.
internal class ArticleIdQuery(private val storage: BlogStorage) :
    (d_2, ArticleRealmEntity) -> hm0.a_2<ArticleRealmEntity> {

    /**
     * "articleId" must stay equal to the entity's field name, or this query stops matching.
     */
    override operator fun invoke(realm: d_2, entity: ArticleRealmEntity): hm0.a_2<ArticleRealmEntity> =
        storage.queryAll(realm).equalTo("articleId", entity.articleId)
}
