package softinput

/** Shows and hides the soft keyboard; under the name that the private note screen imports. */
typealias SoftInputUtils = keyboard.KeyboardUtils
