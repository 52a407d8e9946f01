package app.cardpager

/** The card widget pager screen's views: the binding the tree holds in package bindings. */
typealias CardPagerBinding = bindings.CardWidgetPagerBinding
