package app.paging2

/** A pager source that loads its state before the pager shows it (PagerFragment awaits [createState]). */
interface PagerStateProvider {
    suspend fun createState()
}
