package ui.compose

/** A value that an anchored drag ([OrderUpdateCallback]) can rest at, such as a menu's open or closed position. */
typealias AnchorKey = Any
