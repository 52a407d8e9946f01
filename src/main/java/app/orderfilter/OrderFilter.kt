package app.orderfilter

/** The order picker's presenter, under the name that the picker's row filter reads the picked ids from. */
typealias OrderFilter = order.select.presenter.OrderSelectPresenter
