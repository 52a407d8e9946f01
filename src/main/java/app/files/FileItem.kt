package app.files

/** A file that a screen opens or shares (an order line's file, for one), under the name that this package's users import. */
typealias FileItem = files.FileItem
