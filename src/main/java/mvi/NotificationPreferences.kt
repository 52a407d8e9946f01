package mvi

/** A middleware as the stores that keep their summaries in preferences declare theirs. */
interface NotificationPreferences<Action, State, Message> : Middleware<Action, State, Message>
