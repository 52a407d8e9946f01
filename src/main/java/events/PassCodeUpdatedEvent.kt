package events

/** The app's pass code or its fingerprint unlock was turned on, off or changed: the settings screens show it again. */
class PassCodeUpdatedEvent
