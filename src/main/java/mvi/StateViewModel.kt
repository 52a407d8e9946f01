package mvi

/** The view model that the MVVM fragments observe, under the name that some of them import. */
typealias StateViewModel<ViewState, ViewCommand> = app.mvi.StateViewModel<ViewState, ViewCommand>
