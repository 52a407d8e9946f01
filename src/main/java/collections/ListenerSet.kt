package collections

import java.util.concurrent.CopyOnWriteArraySet

/** Listeners in the order they were added; safe to change while it is being walked. */
class ListenerSet<T> : CopyOnWriteArraySet<T>()
