package datasource

/** A paged list of items, under the name that the catalog list's adapter uses for it. */
typealias ListSource<T, Params> = app.paging.list.PagedListController<T, Params>
