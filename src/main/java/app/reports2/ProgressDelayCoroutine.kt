/*
 * Shows the progress bar only if a load is still running after one second, so short loads show
 * none.
 */
package app.reports2

import kotlinx.coroutines.delay
import reports2.LoadingMode
import reports2.ReportsConfig

internal class ProgressDelayCoroutine<T : ReportsConfig>(private val viewModel: ReportsViewModel<T>) {
    suspend operator fun invoke() {
        delay(1000)

        if (viewModel.isLoading) {
            viewModel.updateState { copy(loadingState = LoadingMode.PROGRESS_BAR) }
        }
    }
}
