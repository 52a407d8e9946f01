package ce

/** The soft keyboard helper under the name some fragments import. */
typealias KeyboardUtils = keyboard.KeyboardUtils
