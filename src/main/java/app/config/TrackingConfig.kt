package app.config

/** The tracking-number lookup's settings, which TrackingRepository holds; it reads none of them yet. */
object TrackingConfig
