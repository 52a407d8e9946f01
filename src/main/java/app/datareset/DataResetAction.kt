package app.datareset

/** Wipes what the app keeps for the signed-in user: its preferences, caches and stored data. */
interface DataResetAction {
    fun reset()

    fun clearPreferences()

    fun clearData()
}
