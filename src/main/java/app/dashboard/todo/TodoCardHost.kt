package app.dashboard.todo

import alerts.TodoCardKind

/** What the dashboard's to-do cards report their taps to. */
interface TodoCardHost {
    /** Opens the orders that the tapped card counts. */
    fun select(kind: TodoCardKind)

    /** Records that the card's own screen was opened. */
    fun onCardOpened(kind: TodoCardKind)
}
