/*
 * Screen outcomes emitted by StorefrontPresenter: an error carrying its throwable, or loading.
 */
package app.navigation2

sealed class UiState {
    data class ErrorState(val error: Throwable) : UiState() {
        override fun toString(): String = "Error(error=$error)"
    }
    object LoadingState : UiState()
}
