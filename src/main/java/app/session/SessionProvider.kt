/*
 * Contract for a session provider: it reports whether it is enabled and which target it serves,
 * and it starts sessions from an id.
 */
package app.session

internal interface SessionProvider {
    fun isEnabled(): Boolean

    fun currentTarget(): SessionTarget

    fun startSession(details: SessionDetails)

    enum class SessionTarget {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI,
    }

    data class SessionDetails(val sessionId: String)
}
