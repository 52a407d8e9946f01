package optionslist

/** The options list screen's view, under the name the screen gives it. */
typealias ProductOptionsListView = productoptions.ProductOptionsView
