package app.process2

import app.paging.list.PagedListController

/** Runs a paged list's current request: hands its offset and count, with the search parameters, to the list's loader. */
class ScheduleRunnable(private val controller: PagedListController<*, *>) : Runnable {

    override fun run() {
        val request = controller.pager.request ?: return
        controller.load(request.offset, request.count)
    }
}
