/*
 * Suspending shortcut that sets a StateViewModel2's state flow to a new value.
 */
package app.core2

internal suspend fun <Type> StateViewModel2<Type>.emitToFlow(value: Type) {
    state.emit(value)
}
