package selector

/** What a single-item selection screen lists and searches. */
interface SelectionController {

    /** Gives a selection screen its items: all of them, or those that match a search query. */
    interface DataSource<T> {
        fun search(query: String): List<T>

        fun getItems(): List<T>
    }
}
