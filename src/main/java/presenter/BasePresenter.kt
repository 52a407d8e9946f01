package presenter

// The presenter base under the name that its users import.
typealias BasePresenter<V> = app.presenter.BasePresenter<V>
