package bindings

/** The product shipping form's views: the binding the tree holds as EditFormBinding2. */
typealias EditFormBinding = app.bindings.EditFormBinding2
