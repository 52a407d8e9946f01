/*
 * Presents the currency picker. Currencies are read once, lazily, from the softly cached
 * LocationsRegistry, deduplicated by currency code and sorted. A selected currency is posted as a
 * sticky CurrencySelectedEvent, and the screen goes back after 200 ms. CurrencySearchFilter ranks
 * items by currency name, with the code as an alias.
 */
package app.selection

import android.os.Handler
import android.os.Looper
import com.ecwid.android.ui.selection2.view.accountsettings.currency.CurrencySelectFragment
import org.greenrobot.eventbus.EventBus
import app.api.AnalyticsTracker as ScreenNavigator
import network.Currency
import app.profile3.LocationsRegistry
import app.profile3.PlanRenewalComparator
import app.profile3.SoftCacheHolder
import selector.SelectionController
import selector.SelectionPresenter
import app.util.sort.CollatedNameComparator
import app.util.sort.MatchRankComparator
import java.lang.ref.SoftReference

class CurrencySelectPresenter(fragment: CurrencySelectFragment) : SelectionPresenter<CurrencySelectFragment, Currency>(fragment) {

    /**
     * Computed on first access and then kept for the presenter's lifetime, so later registry
     * changes are not seen here.
     */
    val currencies by lazy {
        // Reuse the cached registry or create and cache a new one
        val m = SoftCacheHolder.ref?.get() ?: LocationsRegistry().also {
            SoftCacheHolder.ref = SoftReference(it)
        }
        (m.states.value.ifEmpty {
            m.deprecatedCurrencies.value
        }).values
            .asSequence()
            .distinctBy { it.currencyCode }
            .toList()
            .sortedWith(PlanRenewalComparator<Currency>())
            .sortedWith(CurrencyComparator())
    }

    class CurrencyComparator : CollatedNameComparator<Currency>()

    private val dataSource = ProductSearchFilter(this)

    override fun getDataSource(): SelectionController.DataSource<Currency> = dataSource

    override fun close() {
        ScreenNavigator.goBack()
    }

    override fun onItemSelected(item: Currency) {
        EventBus.getDefault().postSticky(CurrencySelectedEvent(item))
        Handler(Looper.getMainLooper()).postDelayed({
            close()
        }, 200)
    }

    class CurrencySearchFilter(query: String) : MatchRankComparator<Currency>(query) {
        override fun getPrimaryName(item: Currency): String = item.currencyName
        override fun getAliases(item: Currency): List<String> = listOf(item.currencyCode)
    }

    data class CurrencySelectedEvent(val currency: Currency)
}
