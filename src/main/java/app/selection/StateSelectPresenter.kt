/*
 * Runs the state picker. Items come from a CachedSearchSource over this presenter and refresh on
 * resume and through the lazily injected ScopedJobRunner. A chosen Region is posted as a sticky
 * RegionSelectedEvent and logged to the LogSink, and the screen closes at once.
 */
package app.selection

import app.analytics6.LogSink
import com.ecwid.android.ui.selection2.view.accountsettings.states.StateSelectFragment
import org.greenrobot.eventbus.EventBus
import injection.KoinInjection
import app.di.definitions.ScopedJobRunner
import app.api.AnalyticsTracker as ScreenNavigator
import app.profile3.Region
import res.StringResources
import selector.SelectionController
import selector.SelectionPresenter

class StateSelectPresenter(fragment: StateSelectFragment) : SelectionPresenter<StateSelectFragment, Region>(fragment) {

    private val toolbar = LogSink("Business Info & Regional")
    /**
     * Resolved through Koin on first use in onResume or onPause.
     */
    private val viewModel: Lazy<ScopedJobRunner> = KoinInjection.injectLazy(ScopedJobRunner::class.java)
    private val dataSource = CachedSearchSource(this)

    var selectedState: String? = null

    override fun getDataSource(): SelectionController.DataSource<Region> = dataSource

    override fun close() {
        ScreenNavigator.goBack()
    }

    override fun onItemSelected(item: Region) {
        EventBus.getDefault().postSticky(RegionSelectedEvent(item))
        toolbar.track(StringResources.account_settings_state)
        close()
    }

    override fun onResume() {
        refreshItems()
        viewModel.value.launchCollect {
            refreshItems()
        }
    }

    data class RegionSelectedEvent(val state: Region)

    override fun onPause() {
        viewModel.value.cancelJob()
    }

    override fun onSearchCleared(value: Any?) {
        // Clearing the search reloads items and relaunches the runner block, as on resume.
        onResume()
    }
}
