package mvi

/** A store's middleware: sees every action with the state it led to, and may send actions and messages back. */
interface Middleware<Action, State, Message> {

    fun handle(action: Action, state: State, dispatcher: ErrorContext<Action, Message>)

    /** What the store calls for each action. */
    fun perform(action: Action, state: State, context: ErrorContext<Action, Message>) = handle(action, state, context)
}

/** Middleware under the name that MviStore and AsyncEffect use. */
typealias Effect<Action, State, Message> = Middleware<Action, State, Message>
