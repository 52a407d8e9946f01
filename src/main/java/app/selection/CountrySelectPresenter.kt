/*
 * Drives the country selection screen. It hands the picker a CountryDataSource built over itself
 * and reloads items on resume and through the ScopedJobRunner block. A chosen country is reported
 * as a sticky CountrySelectedEvent before the screen navigates back. The data source reads
 * accountSettings and excludedCodes from this presenter, so both must stay visible outside the
 * class.
 */
package app.selection

import android.os.Handler
import android.os.Looper
import com.ecwid.android.ui.selection2.view.accountsettings.country.CountrySelectFragment
import app.profile3.AccountSettingsManager
import contracts.AccountSettingGetter
import org.greenrobot.eventbus.EventBus
import app.di.definitions.ScopedJobRunner
import app.api.AnalyticsTracker as ScreenNavigator
import app.profile3.Country
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import selector.SelectionController
import selector.SelectionPresenter
import app.util.sort.MatchRankComparator

class CountrySelectPresenter(fragment: CountrySelectFragment) : SelectionPresenter<CountrySelectFragment, Country>(fragment), KoinComponent {

    val accountSettings: AccountSettingGetter = AccountSettingsManager

    private val viewModel: ScopedJobRunner by lazy { get<ScopedJobRunner>() }
    private val eventBus = EventBus.getDefault()
    val excludedCodes: List<String> = Country.excludedCodes
    private val dataSource = CountryDataSource(this)

    override fun getDataSource(): SelectionController.DataSource<Country> = dataSource

    override fun close() {
        ScreenNavigator.goBack()
    }

    override fun onResume() {
        refreshItems()
        // refreshItems is the block the runner launches, and onPause cancels that job through
        // cancelJob.
        viewModel.launchCollect {
            refreshItems()
        }
    }

    override fun onPause() {
        viewModel.cancelJob()
    }

    override fun onItemSelected(item: Country) {
        // Sticky posting keeps the last event in EventBus, so a subscriber registered later still
        // receives it. Closing is delayed 200 ms on the main thread.
        eventBus.postSticky(CountrySelectedEvent(item))
        Handler(Looper.getMainLooper()).postDelayed({
            close()
        }, 200)
    }

    override fun onSearchCleared(value: Any?) {
        onResume()
    }

    data class CountrySelectedEvent(val country: Country)

    class CountrySearchFilter(query: String) : MatchRankComparator<Country>(query) {
        override fun getPrimaryName(item: Country): String = item.name

        // Extra search terms for countries commonly looked up by abbreviation
        override fun getAliases(item: Country): List<String>? {
            // Aliases are chosen by the two-letter country code, and every other country returns
            // null.
            return when (item.code) {
                "US" -> listOf("usa")
                "GB" -> listOf("gb", "uk")
                else -> null
            }
        }
    }
}
