package app.bindings

/** The library's view binding under the name the bottom sheets import. */
typealias ViewBinding = androidx.viewbinding.ViewBinding
