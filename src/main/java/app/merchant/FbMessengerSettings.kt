/*
 * Messenger settings, off by default; pageId is exposed as a plain Java field.
 */
package app.merchant

data class FbMessengerSettings(
    val enabled: Boolean = false,

    @JvmField val pageId: String? = null
)
