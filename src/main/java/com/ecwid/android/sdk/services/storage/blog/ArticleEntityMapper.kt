package com.ecwid.android.sdk.services.storage.blog

internal object ArticleEntityMapper : (Any?) -> ArticleRealmEntity? {

    /**
     * Null passes through. A non-null value of any other type throws ClassCastException.
     */
    override operator fun invoke(entity: Any?): ArticleRealmEntity? = entity as ArticleRealmEntity?
}
