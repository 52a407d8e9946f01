package app.paging.list

/**
 * Tells a paged list's listeners how its pages change. The controller starts it when pages are merged into the list
 * (each listener hears onFinished) and stops it when a RESET replaced the whole list (each listener hears onReset:
 * back to the top, then finished), then the list's change callback (onRetry).
 */
class PagingObserver(private val controller: PagedListController<*, *>) {

    var isStarted = false
        private set

    fun start() {
        isStarted = true
        for (listener in controller.listeners.values.toList()) listener.onFinished()
        controller.onRetry?.invoke()
    }

    fun stop() {
        isStarted = false
        for (listener in controller.listeners.values.toList()) listener.onReset()
        controller.onRetry?.invoke()
    }
}
