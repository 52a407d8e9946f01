package app.reports.range

import androidx.lifecycle.viewModelScope
import app.factory.DateRangeViewModel
import app.factory.EndDateUpdate
import app.factory.StartDateUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts the range picker's date updates in its view model's scope, on the IO dispatcher (for the Java listeners). */
object DateRangeUpdates {
    @JvmStatic
    fun launchStartDateUpdate(viewModel: DateRangeViewModel): Job =
        viewModel.viewModelScope.launch(Dispatchers.IO) { StartDateUpdate(viewModel).update() }

    @JvmStatic
    fun launchEndDateUpdate(viewModel: DateRangeViewModel): Job =
        viewModel.viewModelScope.launch(Dispatchers.IO) { EndDateUpdate(viewModel).update() }
}
