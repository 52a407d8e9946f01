package app.selection

/** The order picker's presenter, under the name that the picker screen gives it. */
typealias CachePolicy = order.select.presenter.OrderSelectPresenter
