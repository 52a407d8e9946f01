package app.di10

/** Another name for the drawable ids that [DrawableIds2] gives with their numbers. */
typealias DrawableIds = DrawableIds2
