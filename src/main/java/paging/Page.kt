package paging

/**
 * One page of a sync: [pageSize] items from [offset], out of [totalSize] on the server. The sync asks for the next
 * page while this one is not empty and more items follow it.
 */
interface Page {
    val offset: Int
    val pageSize: Int
    val totalSize: Int

    /** No items came with the page. */
    fun isEmpty(): Boolean = pageSize == 0

    fun isEmptyPage(): Boolean = isEmpty()

    /** The next page may be fetched: this one held items and more follow it. */
    fun isPrefetchAllowed(): Boolean = !isEmpty() && offset + pageSize < totalSize
}
