package app.profile.events

/** Emitted when the stored data changes, telling the collectors to read it again. */
object ProductValue
