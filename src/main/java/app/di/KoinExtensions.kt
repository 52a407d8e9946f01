package app.di

/** The started Koin of a context and its root scope, under this package's name. */
typealias KoinExtensions = di.KoinExtensions
