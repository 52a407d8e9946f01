package la0

// The selection screens' presenter under the names that the screens import.
typealias SelectionPresenter<SearchParams, T> = selector.SelectionPresenter<*, T>
typealias SelectPresenter<Params, T> = selector.SelectionPresenter<*, T>
typealias BaseSelectionPresenter<Params, T> = selector.SelectionPresenter<*, T>
