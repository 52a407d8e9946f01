package app.paging.list

/** The paged list's page callback under the name that some loaders take it by. */
typealias PageReceiver<T> = CouponListCallback<T>
