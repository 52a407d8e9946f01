package app.events

/** Posted on the event bus when the store's profile is to be read again (a refresh asked for, or changes saved). */
class EventMarker
