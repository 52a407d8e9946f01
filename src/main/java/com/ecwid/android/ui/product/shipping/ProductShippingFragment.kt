/*
 * Fragment that edits a product's shipping settings: it inflates its layout into an
 * EditFormBinding, keeps the child widgets in lateinit fields and sends user actions to a
 * ShippingPresenter. setupListeners and setupViews read those fields, so bindViews must run before
 * them. The presenter is given this fragment in onStart and detached in onStop. While the view is
 * started, the shipping option held by an activity-scoped ShippingOptionHolder is streamed into
 * the presenter.
 */
package com.ecwid.android.ui.product.shipping

import app.api.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di10.AppResources
import app.di10.FeatureFlags
import app.R
import bindings.EditFormBinding
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.TextWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.SilentSwitchCompat
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import events.EventDispatcher
import app.format.DecimalSettingsFormatter
import app.format.FormatterRegistry
import app.format3.WeightFormat
import io.sentry.hints.o_2
import kotlinx.coroutines.launch
import app.search.FeedbackEvent
import app.search.OrdersListView
import app.views.ViewUtils
import app.search.ButtonBinder
import app.shipping.ClearShippingAction
import app.shipping.DimensionsToggleLambda
import app.shipping.KeyEventSaveLambda
import app.shipping.ShippingDialogClickListener
import app.shipping.SaveShippingAction
import app.shipping.ShippingPresenter
import app.shipping.SubmitShippingAction
import shipping.SwitchCheckListener
import app.shipping3.ShippingRateOption as ShippingOption
import app.shipping3.ShippingOptionHolder
import keyboard.KeyboardUtils
import views.setVisible

/**
 * Also acts as an OrdersListView, and its showMessage override routes feedback to the card widget.
 */
class ProductShippingFragment : BaseViewBindingFragmentTemplate<EditFormBinding>(), OrdersListView {
    /**
     * Scoped to the activity, so this fragment shares the chosen shipping option with other fragments of
     * the same activity.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[ShippingOptionHolder::class] }

    // UI
    lateinit var cardWidget: CardWidget
    lateinit var shippingRequiredSwitch: SilentSwitchCompat
    lateinit var lightspeedInfoView: TextView
    lateinit var settingsContainer: LinearLayout

    // dimensions inputs fields
    lateinit var heightWidget: DecimalEditTextWidget
    lateinit var lengthWidget: DecimalEditTextWidget
    lateinit var rateWidget: DecimalEditTextWidget
    lateinit var weightWidget: DecimalEditTextWidget

    // presentation layer
    val presenter = ShippingPresenter()

    // shipping settings
    lateinit var shippingSettingsDropdown: DropdownWidget
    lateinit var widthWidget: DecimalEditTextWidget
    lateinit var rateInfoWidget: TextWidget

    /**
     * Hands the FeedbackEvent unchanged to ButtonBinder together with the card widget, so the card
     * decides how the message is shown.
     */
    override fun showMessage(config: FeedbackEvent) {
        ButtonBinder.bind(cardWidget, config)
    }

    /**
     * Copies binding children into the lateinit fields; reading any of those fields before this
     * runs throws UninitializedPropertyAccessException.
     */
    override fun bindViews(binding: EditFormBinding) {
        cardWidget = binding.summaryCard
        shippingRequiredSwitch = binding.enabledSwitch
        lightspeedInfoView = binding.titleText
        settingsContainer = binding.contentLayout

        // dimensions inputs fields
        heightWidget = binding.discountInput
        lengthWidget = binding.costInput
        rateWidget = binding.taxInput
        weightWidget = binding.priceInput

        // shipping settings
        shippingSettingsDropdown = binding.unitDropdown
        widthWidget = binding.quantityInput
        rateInfoWidget = binding.descriptionWidget
    }

    /**
     * Inflates without attaching to the container and casts the layout root to CardWidget, so a
     * layout whose root is any other type fails here with ClassCastException.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EditFormBinding {
        val view = inflater.inflate(R.layout.fragment_product_shipping, container, false)
        val root = view as CardWidget

        // looks up a required child view and fails with the resource name of a missing id
        fun requireChild(id: Int): View {
            // A null lookup result makes the function throw, and the message names the missing
            // view by its resource name rather than its number.
            val child: View? = o_2.a(id, view)
            return child
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // Each cast throws ClassCastException if the view with that id has a different widget type
        // in the layout.
        val height = requireChild(R.id.fragment_product_shipping_decimaledittextwidget_height) as DecimalEditTextWidget
        val length = requireChild(R.id.fragment_product_shipping_decimaledittextwidget_length) as DecimalEditTextWidget
        val ratePerItem =
                requireChild(R.id.fragment_product_shipping_decimaledittextwidget_rate_per_item) as DecimalEditTextWidget
        val weight = requireChild(R.id.fragment_product_shipping_decimaledittextwidget_weight) as DecimalEditTextWidget
        val width = requireChild(R.id.fragment_product_shipping_decimaledittextwidget_width) as DecimalEditTextWidget
        val settingsDropdown =
                requireChild(R.id.fragment_product_shipping_dropdown_widget_shipping_settings) as DropdownWidget
        val lightspeedInfo = requireChild(R.id.fragment_product_shipping_lightspeed_disability_info) as TextView
        val weightContainer =
                requireChild(R.id.fragment_product_shipping_linear_layout_weight_container) as LinearLayout
        val dimensionsContainer =
                requireChild(R.id.fragment_product_shipping_linearlayout_dimensions_container) as LinearLayout
        val shippingSettingsContainer =
                requireChild(R.id.fragment_product_shipping_linearlayout_shipping_settings_container) as LinearLayout
        val requiredSwitch =
                requireChild(R.id.fragment_product_shipping_switch_shipping_required) as SilentSwitchCompat
        val rateInfo = requireChild(R.id.fragment_product_shipping_text_widget_rate_info) as TextWidget

        // Arguments are positional and must follow the EditFormBinding constructor order; the root
        // is passed for both of the first two parameters.
        return EditFormBinding(
                root, root, height, length, ratePerItem, weight, width, settingsDropdown, lightspeedInfo,
                weightContainer, dimensionsContainer, shippingSettingsContainer, requiredSwitch, rateInfo
        )
    }

    override fun setupListeners(binding: EditFormBinding) {
        cardWidget.apply {
            setOnBackClickListener { this@ProductShippingFragment.onBackPressed() }
            // Cancel gets a SaveShippingAction and done gets a SubmitShippingAction, both built on
            // the same presenter.
            setOnEditorCancelClickListener(SaveShippingAction(presenter))
            setOnEditorDoneClickListener(SubmitShippingAction(presenter))
        }

        // shipping required toggle
        shippingRequiredSwitch.setOnCheckedChangeListener(SwitchCheckListener(this))

        // dimensions
        val inputsWidgetsCollection = mutableListOf(heightWidget, widthWidget).apply {
            // Height and width always join the list. Length, rate and weight join it only when
            // FeatureFlags.productDimensions is on, so the list holds 5 widgets with the flag on
            // and 2 with it off.
            listOf(lengthWidget, rateWidget, weightWidget).let { dimensionWidgets ->
                if (FeatureFlags.productDimensions.get()) addAll(dimensionWidgets) else {
                    // With the flag off, these three fields hide their cursor and react to focus
                    // through DimensionsToggleLambda. They also miss the editor-action listener
                    // that the loop below adds.
                    dimensionWidgets.forEach { decimalField ->
                        decimalField.apply {
                            setCursorVisible(false)
                            setFocusGainListener(DimensionsToggleLambda(this@ProductShippingFragment))
                        }
                    }
                }
            }
        }

        // dimensions inputs listeners
        inputsWidgetsCollection.forEach { f ->
            f.apply {
                // The cursor is turned back on here for every widget in the list.
                setCursorVisible(true)
                setFocusGainListener(ClearShippingAction(presenter))
                setOnEditorActionListener(KeyEventSaveLambda(this@ProductShippingFragment))
            }
        }

        // shipping settings click listener
        shippingSettingsDropdown.setOnClickListener(ShippingDialogClickListener(this, 0))
    }

    /**
     * Sets the unit suffixes on the inputs and fills the shipping settings dropdown.
     */
    override fun setupViews(savedInstanceState: Bundle?, binding: EditFormBinding) {
        // widthWidget is given the currency symbol and heightWidget the weight unit label.
        val currencySuffix = FormatterRegistry.currencyFormatter.currencySymbol()
        widthWidget.setSuffix(currencySuffix)
        heightWidget.setSuffix(WeightFormat.unitLabel)

        // setup decimals
        DecimalSettingsFormatter.settings
                ?.let { AppResources.context.getString(it.stringId) }
                .let {
                    // The second let is not a safe call, so it runs even when
                    // DecimalSettingsFormatter.settings is null, and the three suffixes then
                    // become empty strings.
                    weightWidget.setSuffix(it ?: "")
                    lengthWidget.setSuffix(it ?: "")
                    rateWidget.setSuffix(it ?: "")
                }

        // setup shipping settings dropdown
        shippingSettingsDropdown.apply {
            // Menu titles follow the iteration order of the title map's values, with each string
            // resource id resolved through the app context.
            setMenuTitles(ShippingOption.createTitleMap()
                    .values
                    .map { AppResources.context.getString(it) })
        }
    }

    /**
     * A null id, or an id whose string is blank, hides the widget and clears its text; any other
     * string is shown.
     */
    fun showRateInfo(rateInfo: Int?) {
        val infoMessage = rateInfo?.let { AppResources.context.getString(it) }
        rateInfoWidget.apply {
            setVisible(!infoMessage.isNullOrBlank())
            setText(infoMessage.takeIf { !it.isNullOrBlank() } ?: "")
        }
    }

    fun setSwitchEnabled(enabled: Boolean) {
        shippingRequiredSwitch.isEnabled = enabled
    }

    fun setProgressVisible(isVisible: Boolean) {
        cardWidget.setProgressVisibility(isVisible)
    }

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments, and
     * getLong returns 0 if "product_id" is missing.
     */
    fun getProductId(): Long = requireArguments().getLong("product_id")

    /**
     * Hides the editor first, then the keyboard for the focused view. findFocus gets a null
     * receiver when the view is gone.
     */
    fun closeEditor() {
        cardWidget.hideEditor()
        KeyboardUtils.hideKeyboard(view?.findFocus())

        z0_2.a(requireActivity())
    }

    fun showContent() {
        cardWidget.showEditor()
    }

    override fun onStart() {
        super.onStart()
        // presenter.fragment is set before the presenter is registered with the EventDispatcher,
        // so handlers that run after registration can reach this fragment.
        presenter.fragment = this

        EventDispatcher.getDefault().register(presenter)

        // A delayed product post is scheduled only while the presenter has no selected option.
        if (presenter.selectedOption == null) presenter.productUpdater.scheduleDelayedPost(getProductId())

        // weight and dimension inputs are read-only on the lightspeed_retail platform
        val isLightspeed = presenter.configRepository.getAccountSettings().registrationAnswers.platform == "lightspeed_retail"
        val inputsEnabled = !isLightspeed
        // presenter.fragment was set to this fragment a few lines above, so this block runs. It
        // toggles four inputs and leaves widthWidget enabled.
        presenter.fragment?.let { fragment ->
            listOf(fragment.heightWidget, fragment.lengthWidget, fragment.rateWidget, fragment.weightWidget)
                    .forEach { it.isEnabled = inputsEnabled }
            fragment.lightspeedInfoView.setVisible(isLightspeed)
        }
    }

    override fun onStop() {
        // The presenter is detached before the base class handles the stop.
        presenter.detachFragment()

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        z0_2.a(requireActivity())

        // The first read of viewModel creates it lazily from requireActivity, so the holder is
        // shared with other fragments of that activity.
        val stateViewModel = viewModel
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view lifecycle falls below STARTED
            // and starts a new one each time it returns. setShippingOption is therefore called
            // only while the view is started.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateViewModel.observeState()
                        .collect { presenter.setShippingOption(it) }
            }
        }
    }

    override fun setupLayout() {
        // Closing is logged on the presenter's screen tracker before the AnalyticsTracker screen
        // event is sent.
        presenter.screenTracker.logClosed()
        AnalyticsTracker.trackScreen()
    }
}
