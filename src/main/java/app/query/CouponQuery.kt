package app.query

/** The paged list search under the name that some of its users import. */
typealias CouponQuery = query.CouponQuery
