package app.config

/** The blog's feed (the articles that blog pushes and the dashboard open), under the name this package's callers use. */
typealias ConfigProvider = app.articles.ConfigProvider
