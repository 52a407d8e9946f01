package com.ecwid.android.sdk.services.storage.blog

import app.entity.RealmCallback
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/** A blog article as the device stores it: the fields of article.Article, keyed by the article's id. */
class ArticleRealmEntity : RealmObject {
    @PrimaryKey
    var articleId: String = ""

    var type: String? = null

    var title: String? = null

    var description: String? = null

    var category: String? = null

    var imageUrl: String? = null

    var link: String = ""

    var guid: String? = null

    var publicationDate: Long = 0L

    // Copies an article's fields onto the stored one; the id stays, since the match is made by it.
    object FieldCopier : RealmCallback<ArticleRealmEntity, ArticleRealmEntity> {
        override fun update(source: ArticleRealmEntity, entity: ArticleRealmEntity) {
            entity.type = source.type
            entity.title = source.title
            entity.description = source.description
            entity.category = source.category
            entity.imageUrl = source.imageUrl
            entity.link = source.link
            entity.guid = source.guid
            entity.publicationDate = source.publicationDate
        }
    }
}
