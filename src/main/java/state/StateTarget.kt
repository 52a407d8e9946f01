package state

/** The session and app settings that the branch link handler reads (the one interface under this name). */
typealias StateTarget = app.integration.StateTarget
