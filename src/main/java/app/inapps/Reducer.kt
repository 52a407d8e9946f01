package app.inapps

/** A step that makes the next in-app purchase screen state from the current one. */
typealias Reducer<S> = (S) -> S

/** The in-app purchase screen state under the name that the reducers use. */
typealias InAppsState2 = InAppsState
