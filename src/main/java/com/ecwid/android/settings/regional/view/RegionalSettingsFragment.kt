/*
 * Shows a screen for an account's regional formats and units: currency, number formats, weight and
 * dimension units, and time and date formats. The binding is inflated, its views are cached into
 * fields, listeners are attached, and each dropdown is filled with one item per enum constant. On
 * start, the fragment hands itself to the presenter, registers the presenter with EventBus, asks
 * the repository to load settings, and collects the view model through ProfileApplyAction.
 * renderSettings then shows the settings as selected indices and formatted sample values.
 */
package com.ecwid.android.settings.regional.view

import app.api.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.di10.AppResources
import bindings.RegionalSettingsBinding
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.TextWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget
import org.greenrobot.eventbus.EventBus
import app.format3.CurrencyFormatter
import app.format3.DateFormatter
import app.format3.WeightFormat
import app.profile3.AccountSettings
import app.profile3.AccountSettingsManager
import network.DateFormat
import app.profile3.LengthUnit
import network.NumberFormat
import app.profile3.StringIdentified
import app.profile3.TimeFormat
import app.profile3.WeightUnit
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import settings.regional.ProfileApplyAction
import settings.regional.RegionalSettingsPresenter
import app.settings.regional.CurrencySelectionListener
import app.settings.regional.VolumeUnitSelectionListener
import app.product.attributes.SettingsChangeHandler
import app.settings.regional.RegionalSettingsClickListener
import app.settings.regional.DateFormatSelectionListener
import app.settings.regional.TimeFormatSelectionListener
import app.settings.regional.WeightUnitSelectionListener

class RegionalSettingsFragment :
    BaseViewBindingFragmentTemplate<RegionalSettingsBinding>() {

    /**
     * These fields are assigned only in initViews, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var card: CardWidget
    lateinit var currencyExample: TextWidget
    lateinit var currencyFormat: DropdownWidget
    lateinit var currencyUnit: DropdownWidget
    lateinit var dateExample: TextWidget
    lateinit var dateFormat: DropdownWidget
    lateinit var dimensionUnit: DropdownWidget
    lateinit var timeExample: TextWidget
    lateinit var timeFormat: DropdownWidget
    lateinit var weightExample: TextWidget
    lateinit var weightFormat: DropdownWidget
    lateinit var weightUnit: DropdownWidget

    /**
     * The presenter lives as long as this fragment, and its fragment reference is set each time
     * onStartLegacy runs.
     */
    @JvmField
    val presenter = RegionalSettingsPresenter()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RegionalSettingsBinding =
        RegionalSettingsBinding.inflate(inflater, parent, false)

    /**
     * Every view used by the listeners and by renderSettings is cached here, so this must run
     * before those are used.
     */
    override fun initViews(binding: RegionalSettingsBinding) {
        card = binding.card
        currencyExample = binding.fragmentRegionalSettingsTextCurrencyExample
        weightExample = binding.fragmentRegionalSettingsTextWeightExample
        timeExample = binding.fragmentRegionalSettingsTextTimeExample
        dateExample = binding.fragmentRegionalSettingsTextDateExample
        currencyUnit = binding.fragmentRegionalSettingsTextCurrencyValue
        currencyFormat = binding.fragmentRegionalSettingsDropdownWidgetCurrencyFormat
        weightUnit = binding.fragmentRegionalSettingsDropdownWidgetWeightUnit
        dimensionUnit = binding.fragmentRegionalSettingsDropdownWidgetDimensionUnit
        weightFormat = binding.fragmentRegionalSettingsDropdownWidgetWeightFormat
        timeFormat = binding.fragmentRegionalSettingsDropdownWidgetTimeFormat
        dateFormat = binding.fragmentRegionalSettingsDropdownWidgetDateFormat
    }

    /**
     * Each listener gets this fragment, so a user's choice can reach the fragment's presenter and
     * views.
     */
    override fun onStateRestored(binding: RegionalSettingsBinding) {
        card.setOnBackClickListener {
            activity?.onBackPressed()
        }
        currencyUnit.setOnClickListener(RegionalSettingsClickListener(this))
        currencyFormat.selectionListener = CurrencySelectionListener(this)
        weightUnit.selectionListener = WeightUnitSelectionListener(this)
        // Unlike the other dropdowns, the dimension unit dropdown uses a shared handler class,
        // told apart by its second argument.
        dimensionUnit.selectionListener = SettingsChangeHandler(this, 1)
        weightFormat.selectionListener = VolumeUnitSelectionListener(this)
        timeFormat.selectionListener = TimeFormatSelectionListener(this)
        dateFormat.selectionListener = DateFormatSelectionListener(this)
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: RegionalSettingsBinding) {
        // Number formats are shared by the currency and weight dropdowns
        val numberFormatItems = NumberFormat.values().map {
            DropdownWidget.Item(
                title = it.format,
                contentDescription = AppResources.instance.getString(it.accessibilityStringId)
            )
        }
        currencyFormat.setMenuItems(numberFormatItems)
        weightFormat.setMenuItems(numberFormatItems)
        // Arrays compare by identity and each values() call returns a new array, so the four
        // entries never collide as keys.
        mapOf<Array<out StringIdentified>, DropdownWidget>(
            WeightUnit.values() to weightUnit,
            LengthUnit.values() to dimensionUnit,
            TimeFormat.values() to timeFormat,
            DateFormat.values() to dateFormat
        ).forEach {
            // Each item is placed at the same position as its constant in the array, so a
            // constant's index is also its dropdown position.
            val menuItems = it.key.map { unit ->
                DropdownWidget.Item(
                    title = AppResources.instance.getString(unit.stringId),
                    contentDescription = AppResources.instance.getString(unit.accessibilityStringId)
                )
            }
            it.value.setMenuItems(menuItems)
        }
    }

    /**
     * The presenter gets its fragment reference before it is registered and before loading starts,
     * so anything that reaches the presenter can already address this fragment.
     */
    override fun onStartLegacy() {
        presenter.fragment = this
        EventBus.getDefault().register(presenter)
        presenter.repository.loadSettings()
        // Each value collected is applied through ProfileApplyAction, which receives both the
        // presenter and this fragment.
        presenter.viewModel.value.launchCollect(ProfileApplyAction(presenter, this))
    }

    override fun onStopLegacy() {
        // Whatever the presenter does in onDestroy runs on every stop, so the next start sets up
        // the fragment link, registration and loading again.
        presenter.onDestroy()
    }

    override fun setupLayout() {
        AnalyticsTracker.trackRegionalSettingsViewedEvent()
    }

    /**
     * A value is selected by its index in the enum's values(). For example, if the currency format
     * is the third NumberFormat constant, indexOf gives 2 and the third menu item is selected. A
     * value missing from the array gives -1.
     */
    fun renderSettings(settings: AccountSettings) {
        currencyUnit.setText(settings.formatsAndUnits.currencyCode)

        currencyFormat.setSelected(
            NumberFormat.values().indexOf(settings.formatsAndUnits.currencyFormat)
        )
        // The shared formatter is set up with these settings before it formats the sample 1234, so
        // the example text follows the chosen number format.
        with(WeightFormat.INSTANCE) {
            applySettings(settings)
            weightExample.setText("${formatNumber(1234)} ${WeightFormat.unitLabel}")
            weightExample.setCustomContentDescription(
                "${AppResources.instance.getString(settings.formatsAndUnits.weightFormat.accessibilityStringId)} ${WeightFormat.unitLabel}")
        }
        with(CurrencyFormatter) {
            applySettings(settings)
            currencyExample.setText(format2(1234))
            currencyExample.setCustomContentDescription(
                "${prefix.orEmpty()}${AppResources.instance.getString(settings.formatsAndUnits.currencyFormat.accessibilityStringId)}${suffix.orEmpty()}")
        }

        DateFormatter.apply {
            applySettings(settings)
            // The fixed sample time is placed on today's date before it is formatted, so only the
            // chosen time format changes the result.
            timeExample.setText(formatTimeUs(exampleTime.toDateTimeToday().toDate()))
            timeExample.setCustomContentDescription(AppResources.instance.getString(
                settings.formatsAndUnits.timeFormat.accessibilityStringId
            ))

            applySettings(settings)
            dateExample.setText(formatDateSystem(exampleDate.toDate()))
            dateExample.setCustomContentDescription(AppResources.instance.getString(
                settings.formatsAndUnits.dateFormat.accessibilityStringId
            ))
        }

        weightUnit.setSelected(
            WeightUnit.values().indexOf(settings.formatsAndUnits.weightUnit)
        )
        dimensionUnit.setSelected(
            LengthUnit.values().indexOf(settings.formatsAndUnits.dimensionsUnit)
        )
        weightFormat.setSelected(
            NumberFormat.values().indexOf(settings.formatsAndUnits.weightFormat)
        )
        timeFormat.setSelected(
            TimeFormat.values().indexOf(settings.formatsAndUnits.timeFormat)
        )
        dateFormat.setSelected(
            DateFormat.values().indexOf(settings.formatsAndUnits.dateFormat)
        )
    }

    /**
     * Fixed sample values keep the examples the same from one render to the next, so the only
     * difference a user sees comes from the selected format.
     */
    companion object {
        val exampleTime = LocalTime(14, 15, 16)
        val exampleDate = LocalDate(2015, 4, 27)
    }
}
