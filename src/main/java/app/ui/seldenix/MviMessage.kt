package app.ui.seldenix

/** The common type of the messages (actions, events, results) that the plans screen's store handles. */
abstract class MviMessage
