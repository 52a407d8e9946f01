package app.progress.emitter

/** Posted while the file being uploaded goes up: how far it has got, 0 to 1. */
class FloatEvent(@JvmField val progress: Float)
