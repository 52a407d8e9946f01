package paging

/** One load that a paged list asks its loader for: [count] items from [offset], merged as [requestType] says. */
class PagingRequest(val requestType: RequestType, val offset: Int, val count: Int) {

    enum class RequestType {
        /** Replaces the whole window with the page. */
        RESET,
        /** Reloads the items already in the window. */
        UPDATE,
        /** Adds the page after the window's last item. */
        APPEND,
        /** Adds the page before the window's first item. */
        PREPEND
    }
}
