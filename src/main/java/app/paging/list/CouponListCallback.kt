package app.paging.list

import app.paging.Page

/**
 * Where a loader hands the pages it loads for a paged list (PagedListController): [applyResult] merges a page into
 * the list. Loaders that do not know the list's item type hand pages on through [setLoadedPage] or its other names.
 */
interface CouponListCallback<T> {

    fun applyResult(page: Page<T>)

    @Suppress("UNCHECKED_CAST")
    fun setLoadedPage(page: Page<*>) = applyResult(page as Page<T>)

    fun onPage(page: Page<*>) = setLoadedPage(page)

    fun onLoaded(page: Page<*>) = setLoadedPage(page)
}
