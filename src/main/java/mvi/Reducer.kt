package mvi

/** Makes a store's next state from the current one and an action of [actionClass]; other actions keep the state. */
abstract class Reducer<State, Action>(val actionClass: Class<Action>) {
    abstract fun reduce(state: State, action: Action): State
}
