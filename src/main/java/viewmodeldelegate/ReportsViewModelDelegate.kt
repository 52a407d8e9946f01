package viewmodeldelegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.reports.timerange.ReportViewModelFactory
import app.reports.timerange.ReportsViewModel
import app.viewmodel3.ViewModelFactory
import app.viewmodel3.ViewModelSpec
import org.koin.core.context.GlobalContext
import kotlin.reflect.KProperty

/**
 * The reports screens' shared [ReportsViewModel]: one per activity, so the pager and each of its pages read the same
 * periods and data. It is built on first use by [ReportViewModelFactory] from the app's Koin definitions.
 */
class ReportsViewModelDelegate {

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): ReportsViewModel {
        val koin = GlobalContext.get()
        val factory = ViewModelFactory(
            ViewModelSpec(
                ReportsViewModel::class,
                ReportViewModelFactory(
                    koin.get(), koin.get(), koin.get(), koin.get(),
                    koin.get(), koin.get(), koin.get(), koin.get(),
                ),
            ),
        )
        return ViewModelProvider(thisRef.requireActivity(), factory)[ReportsViewModel::class.java]
    }
}
