package screens

/** The fast filter orders list's binding, under the name that its fragment gives it. */
typealias ScreenBinding = bindings.RichBinding
