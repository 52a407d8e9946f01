package actions

/** The products list's state holder, as the list screen hands it to its presenter; the presenter reads nothing of it. */
class ActionDispatcher
