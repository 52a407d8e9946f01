/*
 * Zero-argument supplier that returns whatever AppState.current() yields at the moment of each
 * call.
 */
package app.di10

import app.state.AppState

class AppStateSupplier : Function0<AppState> {
    override fun invoke(): AppState {
        return AppState.current()
    }
}
