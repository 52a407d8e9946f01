package databinding

/** The product edit menu's eighteen text widgets in a scroll view: the binding the tree holds as TextWidgetsBinding2. */
typealias TextWidgetsBinding = app.bindings.TextWidgetsBinding2
