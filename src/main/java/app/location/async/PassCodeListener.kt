package app.location.async

/** The lock screen as its view model sees it. */
interface PassCodeListener {
    /** A wrong pass code was entered: the input is cleared for the next try. */
    fun clearPassCode()

    /** The right pass code was entered: the lock screen closes. */
    fun finish()
}
