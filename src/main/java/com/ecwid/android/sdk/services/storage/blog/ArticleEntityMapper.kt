package com.ecwid.android.sdk.services.storage.blog

internal object ArticleEntityMapper : (Any?) -> ArticleRealmEntity {

    /**
     * A value of any other type, or null, throws ClassCastException.
     */
    override operator fun invoke(entity: Any?): ArticleRealmEntity = entity as ArticleRealmEntity
}
