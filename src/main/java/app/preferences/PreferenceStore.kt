package app.preferences

/** Turns the links kept with the app's content (blog articles) into the addresses that are opened. */
object PreferenceStore {

    /** The address to open for [link]; none for a blank link. */
    fun resolveUrl(link: String): String? = link.trim().takeIf { it.isNotEmpty() }
}
