package paging

/**
 * Told by a paged list when its pages change: a reset shows the list from the top again; a finished load shows
 * the loaded items. Implementers override either pair of names.
 */
interface PagingCallbacks {

    fun onReset() = onReloadAndScrollToTop()

    fun onFinished() = onReload()

    fun onReloadAndScrollToTop() {}

    fun onReload() {}
}
