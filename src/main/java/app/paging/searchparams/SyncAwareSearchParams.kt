package app.paging.searchparams

/** What a product search list loads: the typed [text], and whether it is a search (rather than the plain list). */
data class SyncAwareSearchParams(val text: String, val isSearch: Boolean)
