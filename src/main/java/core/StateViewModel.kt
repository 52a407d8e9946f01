package core

/** Another name for [app.core2.StateViewModel]: a view model that publishes each state once. */
typealias StateViewModel<Type> = app.core2.StateViewModel<Type>
