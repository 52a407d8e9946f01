package app.context

/** The default error context of product updates, under the name that some of its users import. */
typealias DefaultContext = app.errors.DefaultContext
