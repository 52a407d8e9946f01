package cardpager

/** The card widget pager screen's views: the binding the tree holds in package bindings. */
typealias CardWidgetPagerBinding = bindings.CardWidgetPagerBinding
