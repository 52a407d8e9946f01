package pagination

/** A paged list's page under the name that some of its users import. */
typealias Page<T> = app.paging.Page<T>
