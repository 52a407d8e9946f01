package app.keyboard

/** Shows and hides the soft keyboard, under the name that this package's users import. */
typealias KeyboardUtils = keyboard.KeyboardUtils
