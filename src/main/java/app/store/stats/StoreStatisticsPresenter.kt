/*
 * Draws store statistics on the fragment and keeps them current. Each StoreStatisticsState from
 * the bus reaches onStateChanged, which caches it and redraws the date range, totals, period label
 * and both charts. Account and order sync events call refreshPeriod, which starts a load for the
 * cached period and posts its results to the default bus. onStoreStatisticsLoaded then copies
 * matching results into the store's state holder, whose onChanged posts the new state back to
 * onStateChanged.
 */
package app.store.stats

import app.events.EventMarker as AccountUpdatedEvent
import app.account.PreferencesProvider
import app.core2.NumberUtils
import app.core2.RxUtils
import app.datefilter.DateRangePeriod
import app.di10.AppResources
import app.di10.UiGroup
import app.format.FormatterRegistry
import app.orders.actions.LoadOrderLambda
import app.orders.actions.LoadOrdersInRangeAction
import app.reports.res.DrawableRes
import app.resources.ColorResources
import app.views.ViewUtils
import orderevents.OrdersSyncCompleteEvent
import orderevents.OrdersSyncProgressEvent
import com.ecwid.android.ui.dashboard.storestatistics.StoreStatisticsFragment
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.components.YAxis
import compat.DrawableHelpers
import app.statistics.OrdersStatistics as StoreStatisticsLoadedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import presenter.Bindable
import site.card.PreferencesStore
import strings.StringResources

class StoreStatisticsPresenter : Bindable<Any> {

    /**
     * The shared singleton store: its stateHolder receives loaded results, and its eventBus is
     * handed to each load action.
     */
    internal val store = StoreStatisticsStore

    /** Where the chosen period and its custom dates are kept; the store reads them back as its first state. */
    internal val preferences = PreferencesStore(PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.STORE_STATISTICS))
    /**
     * Null after onViewDestroyed, so states arriving then are cached but not drawn.
     */
    var view: StoreStatisticsFragment? = null
    /**
     * Last state received. refreshPeriod and onStoreStatisticsLoaded dereference it with !!, so
     * they throw until one arrives.
     */
    internal var state : StoreStatisticsState? = null

    /**
     * Stops all bus deliveries and drops the fragment until the presenter is registered again.
     */
    override fun onViewDestroyed() {
        EventBus.getDefault().unregister(this)
        view = null
    }

    /** The screen's stop: the presenter leaves the bus, as the next start registers it again. */
    override fun detach() = onViewDestroyed()

    /**
     * Sticky, so registering delivers the latest posted state at once instead of waiting for the
     * next change.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStateChanged(state: StoreStatisticsState) {
        this.state = state
        view?.let { view ->
            view.state = state

            // Date range of a custom period
            val period = state.period
            ViewUtils.setVisible(view.ordersText, period == DateRangePeriod.CUSTOM)
            if (period == DateRangePeriod.CUSTOM) {
                // The range text is set only for custom periods; for other periods it keeps its
                // last text but is hidden.
                view.ordersText.text =
                    FormatterRegistry.orderDateFormatter.formatRange(state.periodStartDate, state.periodEndDate)
            }

            // Revenue per period
            view.periodDetailsText.text = view.periodFormat.formatCompact(
                state.revenue
            )
            view.revenueText.text = state.orders.toString()
            view.choosePeriodButton.text = when (period) {
                DateRangePeriod.TODAY -> StringResources.period_today
                DateRangePeriod.THIS_WEEK -> StringResources.period_week
                DateRangePeriod.THIS_MONTH -> StringResources.period_this_month
                DateRangePeriod.THIS_YEAR -> StringResources.period_this_year
                DateRangePeriod.LAST_SEVEN_DAYS -> StringResources.period_seven_days
                DateRangePeriod.LAST_THIRTY_DAYS -> StringResources.period_thirty_days
                DateRangePeriod.LIFETIME -> StringResources.period_lifetime
                DateRangePeriod.CUSTOM -> StringResources.period_other
            }.let(AppResources::getString)

            // Orders and revenue container visibility
            val visible = state.orders > 0 && state.slicedOrders.size > 1
            ViewUtils.setVisibleOrInvisible(view.ordersContainer, visible)
            ViewUtils.setVisibleOrInvisible(view.revenueContainer, visible)

            // Revenue chart data
            view.revenueChart.apply {
                // Reuses the chart's data and drops its first set, so the chart holds one revenue
                // set rather than adding one per state.
                val revenueDataSets = data ?: LineData()
                revenueDataSets.removeDataSet(0)
                val dataSetColor = AppResources.getColor(ColorResources.u2_green)
                val dataSetGradient = DrawableHelpers.DrawableLoader.getDrawable(
                    UiGroup.UI.application, DrawableRes.shape_chart_green_gradient
                )
                // Each slice becomes a point at x = its index and y = its revenue; [10.0, 0.0,
                // 4.5] gives (0,10), (1,0) and (2,4.5).
                val revenueDataSet = LineDataSet(
                    state.slicedRevenue.mapIndexed { column, value ->
                        Entry(column.toFloat(), value.toFloat())
                    },
                    ""
                ).apply {
                    color = dataSetColor
                    fillDrawable = dataSetGradient
                    lineWidth = 1f
                    valueTextColor = android.R.color.transparent
                    axisDependency = YAxis.AxisDependency.LEFT
                    mode = LineDataSet.Mode.LINEAR
                    setDrawValues(false)
                    setDrawCircles(false)
                    setDrawFilled(true)
                }
                revenueDataSets.addDataSet(revenueDataSet)
                data = revenueDataSets
                // Data, chart and view are refreshed in that order, so the redraw uses the ranges
                // of the new set.
                data.notifyDataChanged()
                notifyDataSetChanged()
                invalidate()
            }

            // Orders chart data
            view.orderChart.apply {
                // Same reuse as the revenue chart: the previous bar set is removed before the new
                // one is added.
                val ordersDataSets = data ?: BarData()
                ordersDataSets.removeDataSet(0)
                // A twenty-fifth of the busiest slice is added to every bar, so a slice with zero
                // orders still draws a short bar. For example, slices [0, 10, 50] give an offset
                // of 2 and bar heights 2, 12 and 52.
                val maxOrders = NumberUtils.toLongOrZero(state.slicedOrders.maxOrNull()) / 25f
                val dataSetValues = ArrayList<BarEntry>()
                state.slicedOrders.forEachIndexed { column, value ->
                    dataSetValues.add(
                        BarEntry(
                            column.toFloat(),
                            value + maxOrders
                        )
                    )
                }
                val emptyColor = AppResources.getColor(ColorResources.u2_label_tertiary)
                val filledColor = AppResources.getColor(ColorResources.u2_purple)
                // One color per bar, in the same order as the entries: zero-order slices get the
                // tertiary label color and the others purple.
                val dataSetColors = state.slicedOrders.mapTo(
                    ArrayList()
                ) { value ->
                    if (value == 0L) emptyColor else filledColor
                }
                val ordersDataSet = BarDataSet(dataSetValues, "").apply {
                    colors = dataSetColors
                    valueTextColor = android.R.color.transparent
                    axisDependency = YAxis.AxisDependency.LEFT
                    setDrawValues(false)
                }
                ordersDataSets.addDataSet(ordersDataSet)
                data = ordersDataSets
                data.notifyDataChanged()
                notifyDataSetChanged()
                invalidate()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreStatisticsLoaded(event: StoreStatisticsLoadedEvent) {
        // Results for any other period are dropped, so a load that finishes after the period has
        // changed does not overwrite the new one.
        val currentPeriod = state!!.period
        if (currentPeriod == event.rangeType) {
            // The stored dates are replaced by the event's previous range bounds, along with the
            // totals and slices.
            store.stateHolder.update { it.copy(
                periodStartDate = event.previousRangeStart,
                periodEndDate = event.previousRangeEnd,
                revenue = event.totalSum,
                orders = event.orderCount,
                slicedRevenue = event.totalSumByRange,
                slicedOrders = event.orderCountByRange
            )}
        }
    }

    /**
     * Account changes reload the statistics for whatever period is cached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onAccountUpdated(event: AccountUpdatedEvent) {
        refreshPeriod()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrdersSyncProgress(event: OrdersSyncProgressEvent) {
        refreshPeriod()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrdersSyncComplete(event: OrdersSyncCompleteEvent) {
        refreshPeriod()
    }

    /**
     * Custom periods load by their stored start and end dates; other periods pass only the enum to
     * the action.
     */
    internal fun refreshPeriod() {
        when (state!!.period) {
            DateRangePeriod.CUSTOM -> {
                val start = state!!.periodStartDate
                val end = state!!.periodEndDate
                RxUtils.subscribeAsync({ EventBus.getDefault().post(it) }, null, LoadOrdersInRangeAction(store.eventBus, start, end), 2)
            }
            else -> {
                RxUtils.subscribeAsync({ EventBus.getDefault().post(it) }, null, LoadOrderLambda(store.eventBus, state!!.period), 2)
            }
        }
    }
}
