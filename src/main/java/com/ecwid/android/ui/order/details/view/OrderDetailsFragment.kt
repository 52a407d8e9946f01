/*
 * Renders one store order as a scrolling card of sections (header, actions, notes, customer,
 * status, items, shipping, pickup, external fulfillment and additional info) and passes the user's
 * taps back to OrderDetailsPresenter through listener objects that receive this fragment. The
 * fragment serves as the presenter's view: the presenter is attached in onStart and calls back
 * into methods such as showOrderState, showOrderTotal, showStatusOptions and showActionMenu, which
 * read the order and switch views on or off. findToolbar must bind every lateinit view before
 * setupToolbar, setupContent or any callback touches them. Several visibility decisions read views
 * that other callbacks set, so what the screen finally shows depends on the order in which the
 * presenter calls them. The map in the shipping address cell is driven step by step by the
 * fragment's lifecycle methods.
 */
package com.ecwid.android.ui.order.details.view

import actions.PrivateNoteClickListener
import actions.TrackingClickListener
import app.App
import app.address.format.AddressFormatter
import android.content.ClipboardManager
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arguments.ArgumentProperty
import arguments.BooleanArgument
import app.order.address.CardActionListener
import app.order.address.CardWidgetHost
import app.order.address.CardWidgetLocator
import app.order.address.PositionListener
import app.order.address.ScrollDelegate
import app.resources.ColorResources
import com.ecwid.android.EcwidApplication
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.features.order.common.view.OrderProductItemView
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.orders.view.OrderItemsView
import com.ecwid.android.orders.view.OrderSummaryView
import com.ecwid.android.ui.common.webview.WebViewActivity
import com.ecwid.android.ui.common.webview.WebViewArgs
import com.ecwid.android.ui.order.MapCoordinates
import com.ecwid.android.ui.skeleton.fragment.AbsEditableFragment
import com.ecwid.android.ui.widgets.OrderAddressView
import com.ecwid.android.upgrade.UpgradeDialogHelper
import com.ecwid.android.upgrade.UpgradeDialogInfo
import com.google.android.gms.internal.measurement.y6_2
import contacts.ContactData
import core.AppComponents
import app.di10.AppResources
import core.FeatureFlags
import core.LayoutIds
import app.di10.ViewIds
import app.search.AlertDialogFactory
import app.core2.CustomTabsOpener
import dialogs.InfoMessage
import dialogs.InfoMessages
import app.keyvalue.KeyValueAdapter
import formatters.Formatters
import app.delivery.OrderFormatter
import formatting.OrderTextFormatter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import navigation.Navigator
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import orderevents.OrderDetails
import orderdetails.AddPrivateNoteClickListener
import orderdetails.AddTrackNumberClickListener
import orderdetails.AddressLongClickListener
import app.order.details.CellLongClickListener
import orderdetails.ContactCustomerClickListener
import orderdetails.CustomerClickListener
import orderdetails.CustomerGroupClickListener
import orderdetails.CustomerLongClickListener
import orderdetails.CustomerNoteLongClickListener
import orderdetails.DirectionClickListener
import orderdetails.ExternalOrderIdClickListener
import orderdetails.FulfillmentStatusClickListener
import orderdetails.MapClickedCallback
import orderdetails.MarkAsPaidClickListener
import orderdetails.NumberDateLongClickListener
import app.order.details.OrderDetailsView
import app.order.details.OrderScrollListener
import app.order.details.OrderSourceClickListener
import orderdetails.PaymentMethodClickListener
import orderdetails.PaymentMethodLongClickListener
import orderdetails.PaymentStatusClickListener
import orderdetails.PickupDateLongClickListener
import orderdetails.PickupTypeLongClickListener
import orderdetails.PrivateNoteLongClickListener
import orderdetails.ReadyForPickupClickListener
import orderdetails.ReminderIconClickListener
import orderdetails.SetupReminderClickListener
import orderdetails.ShipOrderClickListener
import orderdetails.ShippingLabelClickListener
import orderdetails.ShippingTypeLongClickListener
import orderdetails.ShippingWeightLongClickListener
import orderdetails.SubscriptionInfoText
import orderdetails.SummaryLongClickCallback
import orderdetails.TotalOrdersClickListener
import orderdetails.TrackOrderClickListener
import orderdetails.TrackingLongClickListener
import orderdetails.WebViewResultCallback
import orderdetails.WeightInfoText
import orderfields.OrderInfoItem
import app.orders.model.OrderInfoSection
import app.orders.mapping.OrderItem
import orderpresenter.ActionHandler
import orderpresenter.OpenEditorAction
import ui.orderdetails.OrderDetailsPresenter
import orderpresenter.ShippingLabelState
import app.orders4.PostErrorEventLambda
import app.orders4.PostOrderLoadedOrCountLambda
import app.orders.actions.InvoiceFetcher
import app.perf.OrderDetailsTrace
import app.order.receipt.ShareReceiptFragmentFactory
import app.attribution.SourceResolver
import strings.PluralsResources
import strings.StringResources
import app.refresh.RefreshService as RefreshCoordinator
import app.orders4.OrdersModel
import kotlinx.coroutines.launch
import textviews.TextViewUtils
import app.timezone.TimeZoneHolder
import tracking.AnalyticsScreen
import units.WeightUnits
import app.core2.EnvironmentResolver
import app.delivery.DeliveryTimeHelper
import app.core2.NumberUtils
import app.core2.PermissionRequester
import utils.UrlOpener
import app.views.ViewUtils

/**
 * Serves as the presenter's view and as the card's position, action and scroll handler; the card
 * widget reaches it through these interfaces.
 */
class OrderDetailsFragment :
    AbsEditableFragment(),
    OrderDetailsView,
    PositionListener,
    CardActionListener,
    ScrollDelegate {

    companion object {

        /**
         * Shows a date cell only when there is a date. With a non-null date the cell becomes
         * visible, but the value text is set only if the shared date formatter returns non-null,
         * so a null format leaves whatever value the cell held before.
         */
        @JvmStatic
        fun showDate(view: OneLineView, date: Date?) {
            view.visibility = if (date != null) View.VISIBLE else View.GONE
            if (date != null) {
                val format = Formatters.date.format(date)
                if (format != null) {
                    view.setValueText(format, null)
                }
            }
        }
    }

    /**
     * Injected trace holder; showOrderState stops its trace once the matching order has been drawn
     * on a visible screen.
     */
    private val orderDetailsTrace: OrderDetailsTrace by inject()
    val featureFlags: FeatureFlags by inject()
    private val orderTextFormatter = OrderTextFormatter
    internal val orderFormatter = OrderFormatter
    private val formatterHolder = DeliveryTimeHelper
    /**
     * Looked up from the application when the fragment is constructed, so it exists before attach;
     * exposed as a plain field so the copy listeners can read it directly.
     */
    @JvmField
    val clipboard = EcwidApplication.instance.getSystemService("clipboard") as ClipboardManager
    /**
     * Lazy because requireContext() throws until the fragment is attached; every view callback and
     * lifecycle method here that uses it runs after attach.
     */
    val presenter by lazy { OrderDetailsPresenter(requireContext()) }
    /**
     * Built as a field so its result launcher is registered before the fragment reaches the
     * created state, which the activity result API requires; it requests the contacts write
     * permission and carries the contacts alert text as its action on permission.
     */
    val permissionRequester = PermissionRequester(
        this,
        PermissionRequester.PermissionRequest.SinglePermissionRequest("android.permission.WRITE_CONTACTS"),
        PermissionRequester.ActionOnPermission(StringResources.alert_permission_needed_contacts),
    )
    private val refreshCoordinator: RefreshCoordinator by inject()
    /**
     * Lazy since it takes this fragment; its card widget may be null, so every use in this class
     * goes through a safe call.
     */
    val cardLocator by lazy { CardWidgetLocator(this) }
    private val messenger get() = App.messageController()
    /**
     * Order id from the arguments; getOrderSource falls back to "0" when it is missing.
     */
    private val argOrderId: String? by ArgumentProperty("arg_order_id")
    private val argIsFromFilter: Boolean by BooleanArgument("arg_is_from_filter", false)
    /**
     * Resolved once at construction and used to join the header's info parts in showOrderState.
     */
    private val itemsSeparator = AppResources.getString(StringResources.items_separator)
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; results from the web view screen opened by showInfoDialog go to
     * WebViewResultCallback.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        WebViewResultCallback(this)::onResult,
    )
    /** The order on screen, which the copy and contact listeners read (Java). */
    @JvmField
    var order: Order? = null
    /**
     * Built from the shipping person in showOrderState; when a newer order has no shipping person,
     * the previous value stays.
     */
    @JvmField
    var contactData: ContactData? = null

    private lateinit var scrollView: NestedScrollView
    private lateinit var sectionContainer: LinearLayout
    private lateinit var orderNumberView: TextView
    private lateinit var orderDateView: TextView
    private lateinit var orderInfoView: TextView
    private lateinit var setupReminderButton: Button
    private lateinit var reminderContainer: LinearLayout
    private lateinit var reminderText: TextView
    private lateinit var reminderIcon: ImageView
    private lateinit var generalActionsView: View
    private lateinit var markAsPaidButton: Button
    private lateinit var shipOrderButton: Button
    private lateinit var readyForPickupButton: Button
    private lateinit var trackOrderButton: Button
    private lateinit var addTrackNumberButton: Button
    private lateinit var shippingLabelButton: Button
    private lateinit var customerNameView: TextView
    private lateinit var customerGroupView: TextView
    private lateinit var customerMailView: TextView
    private lateinit var customerPhoneView: TextView
    private lateinit var contactCustomerButton: Button
    private lateinit var customerView: OneLineView
    private lateinit var totalOrdersView: OneLineView
    private lateinit var customerSection: SectionWithLinearContentView
    private lateinit var privateNoteSection: SectionWithLinearContentView
    private lateinit var privateNoteView: OneLineView
    private lateinit var addPrivateNoteButton: Button
    private lateinit var customerNoteView: OneLineView
    private lateinit var customerNoteSection: SectionWithLinearContentView
    private lateinit var generalInfoSection: SectionWithLinearContentView
    private lateinit var paymentStatusView: OneLineView
    private lateinit var fulfillmentStatusView: OneLineView
    private lateinit var paymentMethodView: OneLineView
    private lateinit var orderItemsSection: SectionWithLinearContentView
    private lateinit var orderItemsView: OrderItemsView
    private lateinit var orderSummaryView: OrderSummaryView
    private lateinit var constraintContainer: LinearLayout
    private lateinit var shippingSection: View
    private lateinit var shippingTrackingView: OneLineView
    private lateinit var shippingTypeView: OneLineView
    private lateinit var shippingWeightView: OneLineView
    private lateinit var shippingAddressView: OrderAddressView
    private lateinit var directionButton: Button
    private lateinit var pickupSection: SectionWithLinearContentView
    private lateinit var pickupDateView: OneLineView
    private lateinit var pickupTypeView: OneLineView
    private lateinit var externalOrderSection: SectionWithLinearContentView
    private lateinit var externalOrderIdView: OneLineView
    private lateinit var externalShipDateView: OneLineView
    private lateinit var externalDeliveryDateView: OneLineView
    private lateinit var shippingExtraFieldsView: RecyclerView
    private lateinit var pickupExtraFieldsView: RecyclerView
    private lateinit var customerExtraFieldsView: RecyclerView
    private lateinit var orderCommentExtraFieldsView: RecyclerView
    private lateinit var additionalInfoSection: SectionWithLinearContentView
    private lateinit var ipAddressView: OneLineView
    private lateinit var affiliateIdView: OneLineView
    private lateinit var orderSourceView: OneLineView
    private lateinit var additionalExtraFieldsView: RecyclerView
    /**
     * Pairs each extra-field list with its adapter, so that setupToolbar can give all five lists a
     * layout manager and setupContent can hook up all five adapters; it is filled at the end of
     * findToolbar.
     */
    private lateinit var extraFields: List<Pair<RecyclerView, KeyValueAdapter>>
    /**
     * The adapters belong to the fragment, not to the view hierarchy, so they outlive a view
     * rebuild; setOrderInfoItems replaces their items on each redraw.
     */
    private val shippingExtraAdapter = KeyValueAdapter()
    private val pickupExtraAdapter = KeyValueAdapter()
    private val customerExtraAdapter = KeyValueAdapter()
    private val orderCommentAdapter = KeyValueAdapter()
    private val additionalExtraAdapter = KeyValueAdapter()

    /**
     * Sets the items section title to a plural item count. When sum passes y6_2.e, it appends sum
     * formatted with the weight number formatter plus the weight unit, joined by the colon
     * pattern. A null sum leaves the title as it was. Entries of payments that are not OrderItem
     * are filtered out before counting.
     */
    override fun showPayments(sum: Double?, payments: List<*>) {
        if (sum != null) {
            val productsAmount = orderTextFormatter.countItems(payments.filterIsInstance<OrderItem>())
            var subtitle = AppResources.formatter.getQuantityString(PluralsResources.plurals_item, productsAmount)
            if (y6_2.e(sum)) {
                val weight = "${Formatters.weight.numberFormatter.format(sum)} ${WeightUnits.unit}"
                subtitle = AppResources.formatter.getFormattedString(
                    StringResources.pattern_two_string_with_colon,
                    subtitle,
                    weight,
                )
            }
            orderItemsSection.setTitle(subtitle)
        }
    }

    /**
     * showEdit toggles the edit item in the card widget's menu (nothing happens without a card
     * widget); showShare toggles the forward-navigation icon on the shipping type cell.
     */
    override fun setActionsVisible(showEdit: Boolean, showShare: Boolean) {
        cardLocator.cardWidget
            ?.setNavigationMenuItemVisible(ViewIds.menu_order_details_item_edit, showEdit)
        shippingTypeView.setForwardNavigationIconVisibility(showShare)
    }

    override fun showReminderMessage(message: InfoMessage) {
        InfoMessages.show(reminderContainer, message)
    }

    /**
     * DETAILS and PAYMENT show the label button with the open or buy text, NOT_AVAILABLE hides it,
     * and any other state leaves it unchanged. showOrderState counts this button when it decides
     * whether the action block is visible, so a call made after showOrderState does not
     * re-evaluate that block.
     */
    override fun showStatusOptions(state: ShippingLabelState) {
        when (state) {
            ShippingLabelState.DETAILS -> {
                shippingLabelButton.visibility = View.VISIBLE
                shippingLabelButton.text = AppResources.getString(
                    StringResources.order_details_shipping_label_open_action,
                )
            }

            ShippingLabelState.PAYMENT -> {
                shippingLabelButton.visibility = View.VISIBLE
                shippingLabelButton.text = AppResources.getString(
                    StringResources.order_details_shipping_label_buy_action,
                )
            }

            ShippingLabelState.NOT_AVAILABLE -> {
                shippingLabelButton.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * Binds every lateinit view field after the base class has found its toolbar. Reading any of
     * these fields before this runs throws UninitializedPropertyAccessException, so setupToolbar,
     * setupContent and every presenter callback depend on it having finished.
     */
    override fun findToolbar(view: View) {
        super.findToolbar(view)
        scrollView = view.findViewById(ViewIds.fragment_order_details_scroll_view)
        sectionContainer = view.findViewById(ViewIds.layout_order_details_container_number_date)
        orderNumberView = view.findViewById(ViewIds.layout_order_details_text_view_order_number)
        orderDateView = view.findViewById(ViewIds.layout_order_details_text_view_order_date)
        orderInfoView = view.findViewById(ViewIds.layout_order_details_text_view_order_info)
        setupReminderButton = view.findViewById(ViewIds.layout_order_details_action_setup_reminder)
        reminderContainer = view
            .findViewById(ViewIds.layout_order_details_action_reminder_container)
        reminderText = view.findViewById(ViewIds.layout_order_details_action_reminder_text)
        reminderIcon = view.findViewById(ViewIds.layout_order_details_action_reminder_icon)
        generalActionsView = view
            .findViewById(ViewIds.layout_order_details_section_general_actions)
        markAsPaidButton = view.findViewById(ViewIds.layout_order_details_action_mark_as_paid)
        shipOrderButton = view.findViewById(ViewIds.layout_order_details_action_ship_order)
        readyForPickupButton = view
            .findViewById(ViewIds.layout_order_details_action_mark_as_ready_for_pickup)
        trackOrderButton = view.findViewById(ViewIds.layout_order_details_action_track_order)
        addTrackNumberButton = view.findViewById(ViewIds.layout_order_details_action_add_track_number)
        shippingLabelButton = view.findViewById(ViewIds.layout_order_details_action_shipping_label)
        customerNameView = view.findViewById(ViewIds.layout_order_details_text_view_customer_name)
        customerGroupView = view.findViewById(ViewIds.layout_order_details_text_view_customer_group)
        customerMailView = view.findViewById(ViewIds.layout_order_details_text_view_customer_mail)
        customerPhoneView = view.findViewById(ViewIds.layout_order_details_text_view_customer_phone)
        contactCustomerButton = view.findViewById(ViewIds.layout_order_details_button_contact_customer)
        customerView = view.findViewById(ViewIds.layout_order_details_one_line_view_customer)
        totalOrdersView = view.findViewById(ViewIds.layout_order_details_total_orders_cell)
        customerSection = view.findViewById(ViewIds.layout_order_details_section_customer)
        privateNoteSection = view.findViewById(ViewIds.layout_order_details_section_private_note)
        privateNoteView = view.findViewById(ViewIds.layout_order_details_private_note)
        addPrivateNoteButton = view.findViewById(ViewIds.layout_order_details_action_add_private_note)
        customerNoteView = view.findViewById(ViewIds.layout_order_details_customer_note)
        customerNoteSection = view.findViewById(ViewIds.layout_order_details_section_customer_note)
        generalInfoSection = view.findViewById(ViewIds.layout_order_details_section_general_info)
        paymentStatusView = view.findViewById(ViewIds.layout_order_details_payment_status)
        fulfillmentStatusView = view.findViewById(ViewIds.layout_order_details_fulfillment_status)
        paymentMethodView = view.findViewById(ViewIds.layout_order_details_cell_payment_method)
        orderItemsSection = view.findViewById(ViewIds.layout_order_details_order_items_section)
        orderItemsView = view.findViewById(ViewIds.fragment_order_details_view_items)
        orderSummaryView = view.findViewById(ViewIds.fragment_order_details_view_summary)
        constraintContainer = view.findViewById(ViewIds.fragment_order_details_constraint_container)
        shippingSection = view.findViewById(ViewIds.layout_order_details_shipping_section)
        shippingTrackingView = view.findViewById(ViewIds.layout_order_details_shipping_tracking)
        shippingTypeView = view.findViewById(ViewIds.layout_order_details_shipping_type)
        shippingWeightView = view.findViewById(ViewIds.layout_order_details_cell_shipping_weight)
        shippingAddressView = view.findViewById(ViewIds.layout_order_details_cell_shipping_address)
        directionButton = view.findViewById(ViewIds.layout_order_details_direction)
        pickupSection = view.findViewById(ViewIds.layout_order_details_pickup_section)
        pickupDateView = view.findViewById(ViewIds.layout_order_details_pickup_date)
        pickupTypeView = view.findViewById(ViewIds.layout_order_details_pickup_type)
        externalOrderSection = view
            .findViewById(ViewIds.fragment_order_details_section_external_order_summary)
        externalOrderIdView = view.findViewById(ViewIds.fragment_order_details_cell_external_order_id)
        externalShipDateView = view.findViewById(ViewIds.fragment_order_details_cell_external_ship_date)
        externalDeliveryDateView = view.findViewById(ViewIds.fragment_order_details_cell_external_delivery_date)
        shippingExtraFieldsView = view
            .findViewById(ViewIds.layout_order_details_recycler_view_shipping_extra_fields)
        pickupExtraFieldsView = view
            .findViewById(ViewIds.layout_order_details_recycler_view_pickup_extra_fields)
        customerExtraFieldsView = view
            .findViewById(ViewIds.layout_order_details_recycler_view_customer_extra_fields)
        orderCommentExtraFieldsView = view
            .findViewById(ViewIds.layout_order_details_recycler_view_order_comment_extra_fields)
        additionalInfoSection = view
            .findViewById(ViewIds.fragment_order_details_section_additional_info)
        ipAddressView = view.findViewById(ViewIds.fragment_order_details_cell_ip_address)
        affiliateIdView = view.findViewById(ViewIds.fragment_order_details_cell_affiliate_id)
        orderSourceView = view.findViewById(ViewIds.fragment_order_details_cell_order_source)
        additionalExtraFieldsView = view.findViewById(ViewIds.fragment_order_details_cell_additional_extra_fields)
        // Five fixed pairs in section order: shipping, pickup, customer, order comment and
        // additional info.
        extraFields = listOf(
            shippingExtraFieldsView to shippingExtraAdapter,
            pickupExtraFieldsView to pickupExtraAdapter,
            customerExtraFieldsView to customerExtraAdapter,
            orderCommentExtraFieldsView to orderCommentAdapter,
            additionalExtraFieldsView to additionalExtraAdapter,
        )
    }

    /**
     * Opens a tracking number or link in a Custom Tab whose toolbar uses the accent fill color,
     * through the CustomTabsOpener wrapper.
     */
    fun onTrackingClicked(url: String) {
        val builder: UrlOpener = CustomTabsOpener()
        val activity = requireActivity()
        // A bare tracking number is opened on the AfterShip tracking page
        val resultUrl = if (!Patterns.WEB_URL.matcher(url).matches()) {
            // For example, a plain code such as 1Z999 fails the web URL pattern and becomes the
            // path segment of the tracking page, while a full https link matches and is opened
            // unchanged.
            String.format("https://track.aftership.com/%s?ref=REFERRAL_ID", url)
        } else {
            url
        }

        val intentBuilder = CustomTabsIntent.Builder()
        intentBuilder.setToolbarColor(
            ContextCompat.getColor(activity, ColorResources.u2_accent_fill),
        )

        // Converts the built Custom Tabs intent into the TabIntent the opener accepts, keeping its
        // start animation bundle.
        builder.openUrl(activity, intentBuilder.build().let { tabs.TabIntent(it.intent, it.startAnimationBundle) }, resultUrl)
    }

    /**
     * Attaches every click and long-click on the bound views to a listener object that holds this
     * fragment; the integer arguments are passed to those listeners as they stand. It must run
     * after findToolbar, since it reads the lateinit views and extraFields.
     */
    override fun setupContent() {
        paymentStatusView.setOnClickListener(PaymentStatusClickListener(this, 0))
        fulfillmentStatusView.setOnClickListener(FulfillmentStatusClickListener(this, 0))
        setupReminderButton.setOnClickListener(SetupReminderClickListener(this, 0))
        reminderIcon.setOnClickListener(ReminderIconClickListener(this, 0))
        shipOrderButton.setOnClickListener(ShipOrderClickListener(this, 0))
        markAsPaidButton.setOnClickListener(MarkAsPaidClickListener(this))
        readyForPickupButton.setOnClickListener(ReadyForPickupClickListener(this, 0))
        trackOrderButton.setOnClickListener(TrackOrderClickListener(this, 0))
        addTrackNumberButton.setOnClickListener(AddTrackNumberClickListener(this, 0))
        shippingLabelButton.setOnClickListener(ShippingLabelClickListener(this, 0))
        shippingAddressView.onMapClicked = MapClickedCallback(this)
        directionButton.setOnClickListener(DirectionClickListener(this, 0))
        paymentMethodView.setOnClickListener(PaymentMethodClickListener(this))
        shippingTrackingView.setOnClickListener(TrackingClickListener(this, 1))
        privateNoteView.setOnClickListener(PrivateNoteClickListener(this, 1))
        addPrivateNoteButton.setOnClickListener(AddPrivateNoteClickListener(this))
        contactCustomerButton.setOnClickListener(ContactCustomerClickListener(this))
        totalOrdersView.setOnClickListener(TotalOrdersClickListener(this))
        customerView.setOnClickListener(CustomerClickListener(this))
        orderSummaryView.longClick = SummaryLongClickCallback(this)
        // Item taps go straight to presenter methods, so the lazy presenter is created here at the
        // latest.
        orderItemsView.onItemClick = presenter::onOrderItemClick
        orderItemsView.onItemLongClick = presenter::onOrderItemLongClicked
        orderItemsView.onProductFileClickListener = presenter::onFileClicked
        externalOrderIdView.setOnClickListener(ExternalOrderIdClickListener(this, 0))

        // Every extra-field adapter reports long clicks to the presenter's analytics logger, so a
        // long click on any extra field is logged through the same path.
        for (adapter in extraFields.map { it.second }) {
            adapter._onItemLongClick = presenter::logAnalyticsEvent
        }

        sectionContainer.setOnLongClickListener(NumberDateLongClickListener(this))
        shippingTrackingView.setOnLongClickListener(TrackingLongClickListener(this))
        shippingTypeView.setOnLongClickListener(ShippingTypeLongClickListener(this))
        shippingWeightView.setOnLongClickListener(ShippingWeightLongClickListener(this))
        shippingAddressView.setOnLongClickListener(AddressLongClickListener(this))
        privateNoteView.setOnLongClickListener(PrivateNoteLongClickListener(this))
        customerNoteView.setOnLongClickListener(CustomerNoteLongClickListener(this))
        pickupDateView.setOnLongClickListener(PickupDateLongClickListener(this))
        pickupTypeView.setOnLongClickListener(PickupTypeLongClickListener(this))
        paymentMethodView.setOnLongClickListener(PaymentMethodLongClickListener(this))
        // These five cells share one long-click listener type, and each instance is given the cell
        // it belongs to.
        listOf(
            externalOrderIdView,
            externalShipDateView,
            externalDeliveryDateView,
            ipAddressView,
            affiliateIdView,
        ).forEach { cell -> cell.setOnLongClickListener(CellLongClickListener(this, cell)) }
        orderSourceView.setOnClickListener(OrderSourceClickListener(this))
        customerView.setOnLongClickListener(CustomerLongClickListener(this))
        scrollView.setOnScrollChangeListener(OrderScrollListener(this))
    }

    /**
     * Prepares the extra-field lists and the action bar, and leaves the card disabled until data
     * arrives: the card menu is hidden and, if the parent fragment is a CardWidgetHost, this
     * fragment is disabled in it. showOrderState reverses both once an order is shown.
     */
    override fun setupToolbar(savedInstanceState: Bundle?) {
        super.setupToolbar(savedInstanceState)
        // Each list gets its own vertical, non-reversed LinearLayoutManager, because a
        // RecyclerView layout manager cannot be shared between lists.
        extraFields.forEach { (recyclerView, viewAdapter) ->
            recyclerView.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false,
            )
            recyclerView.adapter = viewAdapter
        }
        val cardWidget = cardLocator.cardWidget
        cardWidget?.setNavigationToolbarMenuVisible(false)
        val fragment = cardLocator.fragment
        val host = (fragment.parentFragment as? CardWidgetHost)
        host?.setFragmentEnabled(fragment, false)
        val customToolbar = toolbar
        // The host activity must be an AppCompatActivity; any other activity type makes this cast
        // throw ClassCastException.
        if (activity != null) {
            (activity as AppCompatActivity).setSupportActionBar(customToolbar)
        }
        // When an action bar exists, it shows the up arrow and hides its own title; the card
        // widget's title is set separately through showTitle.
        if ((if (activity != null) (activity as AppCompatActivity).supportActionBar else null) != null) {
            val supportActionBar = if (activity != null) (activity as AppCompatActivity).supportActionBar else null
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            val bar = if (activity != null) (activity as AppCompatActivity).supportActionBar else null
            bar?.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Draws a loaded order into every section. It stores the order for the listeners, re-enables
     * the card that setupToolbar disabled, then sets each section's content and visibility from
     * order fields and feature flags. Some checks read visibility left by other callbacks:
     * shippingLabelButton comes from showStatusOptions and the reminder views from showActionMenu.
     * Those calls must therefore come first for the action and customer note blocks to be right.
     * At the end it stops a pending performance trace for this order.
     */
    override fun showOrderState(data: OrderDetails) {
        val m = data.order
        order = m
        val cardWidget = cardLocator.cardWidget
        cardWidget?.setNavigationToolbarMenuVisible(true)
        val fragment = cardLocator.fragment
        val host = (fragment.parentFragment as? CardWidgetHost)
        host?.setFragmentEnabled(fragment, true)
        ViewUtils.setVisibility(View.VISIBLE, constraintContainer)
        var orderNumber = m.orderId
        // Short ids are wrapped in the vendor number pattern. For example, "123" (length 3) gets
        // the pattern, while "12345" (length 5) is shown as it is.
        if (orderNumber.length < 5) {
            orderNumber =
                AppResources.formatter.getFormattedString(StringResources.order_details_vendor_number, orderNumber)
        }
        orderNumberView.text = orderNumber
        val createdAt = Formatters.date.format(m.createDate)
        val formattedDate = AppResources.formatter.getStringWithArgs(
            StringResources.order_details_placed_date,
            "order_placement_date_and_time" to createdAt,
        )
        orderDateView.text = formattedDate
        val total = m.total
        val payment = Formatters.price.apply(total)
        val items = m.items
        // The first header part is the item count with the formatted total, worded through the
        // plural for that count.
        val totalPrice = AppResources.formatter.getQuantityFormatted(
            PluralsResources.plurals_subscription_item_price,
            "count",
            orderTextFormatter.countItems(items),
            "price" to payment,
        )
        // The preordered-items text needs both the preorders flag and a preordered item in the order.
        val result = if (featureFlags.preorders.get() && m.isPreorder) {
            SubscriptionInfoText(this, m).invoke()
        } else {
            null
        }
        // The weight note needs the product dimensions flag, read here from the global provider
        // instead of the injected flags, and at least one item whose weight converts to a nonzero
        // number.
        val showWeights = (AppComponents.featureFlagsProvider.get() as FeatureFlags).productDimensions.get()
        val hasWeights = items.any { NumberUtils.toDoubleOrZero(it.weight) != 0.0 }
        val result3 = if (showWeights && hasWeights) WeightInfoText.INSTANCE.invoke() else null
        // Null parts are dropped before joining, so an order with neither a preorder note nor a
        // weight note shows only the price part and no separator.
        val orderDetailsHuman = listOfNotNull(totalPrice, result, result3).joinToString(
            itemsSeparator,
        )
        orderInfoView.text = orderDetailsHuman
        val fulfillmentStatus = m.fulfillmentStatus
        // Derived flags for the action buttons. For example, with fulfillment Processing, a method
        // name "Courier", isPickup false and shipment tracking on, Ship is shown and Ready for
        // pickup is hidden; setting isPickup to true swaps the two.
        val shippedOrDelivered = fulfillmentStatus in arrayOf<FulfillmentStatus?>(
            FulfillmentStatus.Shipped,
            FulfillmentStatus.Delivered,
        )
        val result5 = featureFlags.shipmentTracking.get()
        val pickupOrDelivery = m.shippingOption
        val hasShippingMethod = pickupOrDelivery?.shippingMethodName?.isNotEmpty() == true
        val pickupEnabled = pickupOrDelivery?.isPickup ?: false
        val trackingNumber = m.trackingNumber
        val hasTrackingNumber = trackingNumber?.isNotBlank() ?: false
        val isPickupOrderType = pickupOrDelivery?.fulfillmentType == "PICKUP"
        val hasShipping = pickupOrDelivery != null
        val noTrackingNumber = trackingNumber.isNullOrBlank()
        // Adding a tracking number is offered only when the order has a shipping option, its
        // fulfillment type is not "PICKUP" and the tracking number is null or blank.
        val canAddTracking = !isPickupOrderType && hasShipping && noTrackingNumber
        val paymentStatus = m.paymentStatus
        val isAwaitingPayment = paymentStatus == PaymentStatus.AwaitingPayment
        val shouldBeProcessing = fulfillmentStatus in arrayOf<FulfillmentStatus?>(
            FulfillmentStatus.AwaitingProcessing,
            FulfillmentStatus.Processing,
        ) && hasShippingMethod
        val isShipOrderSlotVisible = shouldBeProcessing && !pickupEnabled
        val isReadyForPickupSlotVisible = shouldBeProcessing && pickupEnabled

        ViewUtils.setVisible(shipOrderButton, isShipOrderSlotVisible && result5)
        ViewUtils.setVisible(trackOrderButton, shippedOrDelivered && hasTrackingNumber && result5)
        ViewUtils.setVisible(addTrackNumberButton, canAddTracking && !hasTrackingNumber && result5)
        ViewUtils.setVisible(markAsPaidButton, isAwaitingPayment)
        ViewUtils.setVisible(readyForPickupButton, isReadyForPickupSlotVisible)
        // The action block shows if any of its six buttons is visible; shippingLabelButton's state
        // is whatever showStatusOptions last set.
        val a7 = arrayOf(
            markAsPaidButton,
            shipOrderButton,
            readyForPickupButton,
            trackOrderButton,
            addTrackNumberButton,
            shippingLabelButton,
        ).any { it.visibility == View.VISIBLE }
        ViewUtils.setVisible(generalActionsView, a7)
        val customerNote = m.orderComments
        val noCustomerNote = customerNote.isNullOrBlank()
        val privateNote = m.privateAdminNotes
        // True when the private note is null or blank; below, it shows the add-note button and
        // hides the private note section.
        val hasPrivateFeedback = privateNote.isNullOrBlank()
        val privateNotesEnabled = featureFlags.privateAdminNotes.get()

        // A private note can be added in any of the four listed environments, or in any
        // environment when the private admin notes flag is on.
        val canModifyOderDetails = EnvironmentResolver.currentEnvironment() in arrayOf(
            EnvironmentResolver.Environment2.DEV,
            EnvironmentResolver.Environment2.SUPPORT,
            EnvironmentResolver.Environment2.ECWID,
            EnvironmentResolver.Environment2.ECOM,
        ) || featureFlags.privateAdminNotes.get()
        // These are the order comment extra fields; whether the list is empty decides both the
        // list's visibility and the customer note section title.
        val hasReviewer =
            m.getItemsByStatus(
                OrderInfoSection.ORDER_COMMENTS,
            )
        val isEmpty6 = hasReviewer.isEmpty()
        orderCommentExtraFieldsView.visibility = if (!isEmpty6) View.VISIBLE else View.GONE
        setOrderInfoItems(orderCommentAdapter, hasReviewer)
        customerNoteView.setTitleText(customerNote, null)
        customerNoteView.visibility = if (!noCustomerNote) View.VISIBLE else View.GONE
        addPrivateNoteButton.visibility = if (hasPrivateFeedback && canModifyOderDetails) View.VISIBLE else View.GONE
        // The customer note section shows when any of these five views is visible. The reminder
        // container and the setup button are switched by showActionMenu, so their last state
        // counts here. reduce needs a non-empty array, and this one always has five entries.
        val shouldShowBlock: Boolean = arrayOf<View>(
            customerNoteView,
            addPrivateNoteButton,
            orderCommentExtraFieldsView,
            reminderContainer,
            setupReminderButton,
        ).map { it.visibility == View.VISIBLE }.reduce { acc, visibility -> acc.or(visibility) }
        customerNoteSection.visibility = if (shouldShowBlock) View.VISIBLE else View.GONE

        // With no customer note and no comment fields, the section can hold only reminder or
        // add-note content, so its title is cleared.
        if (noCustomerNote && isEmpty6) {
            customerNoteSection.setTitle(null)
        } else {
            customerNoteSection.setTitle(StringResources.order_details_customer_note_section_title)
        }

        privateNoteSection.visibility = if (!hasPrivateFeedback && privateNotesEnabled) View.VISIBLE else View.GONE
        privateNoteView.setTitleText(privateNote, null)
        paymentStatusView.setTitleText(orderTextFormatter.paymentStatusText(paymentStatus), null)
        fulfillmentStatusView.setTitleText(orderTextFormatter.fulfillmentStatusText(fulfillmentStatus), null)
        val customer = data.customer
        TextViewUtils.setTextOrGone(customerNameView, orderTextFormatter.customerName(m, customer))
        TextViewUtils.setTextOrGone(customerGroupView, customer?.group?.name)
        TextViewUtils.setTextOrGone(customerPhoneView, orderTextFormatter.customerPhone(m, customer))
        TextViewUtils.setTextOrGone(customerMailView, orderTextFormatter.customerEmail(m))
        // The total orders cell needs a customer record and an order count above zero. For
        // example, a count of 3 shows "3", and a count of 0 hides the cell.
        val customerOrderCount = NumberUtils.toLongOrZero(data.customerOrdersInfo?.ordersCount)
        val isEnoughUsers = customer != null && customerOrderCount > 0L
        ViewUtils.setVisible(totalOrdersView, isEnoughUsers)
        if (isEnoughUsers) {
            totalOrdersView.setValueText(customerOrderCount.toString(), null)
        }
        val userCustomFields = m.getItemsByStatus(OrderInfoSection.CUSTOMER_INFO)
        val isEmpty4 = userCustomFields.isEmpty()
        customerExtraFieldsView.visibility = if (!isEmpty4) View.VISIBLE else View.GONE
        setOrderInfoItems(customerExtraAdapter, userCustomFields)

        // The customer section is hidden only when there is no non-blank name, no contact and no
        // customer extra field.
        val displayName = orderTextFormatter.customerName(m, customer)
        val shouldProvideDisplayName = displayName?.isNotBlank() ?: false
        val hasContact = orderTextFormatter.hasCustomerContact(m, customer)
        val isFieldModified = shouldProvideDisplayName || hasContact
        val hasCustomerContact = orderTextFormatter.hasCustomerContact(m, customer)

        customerSection.visibility = if (!isFieldModified && isEmpty4) View.GONE else View.VISIBLE
        contactCustomerButton.visibility = if (hasCustomerContact) View.VISIBLE else View.GONE
        customerView.setForwardNavigationIconVisibility(customer != null)
        // Draws the shipping section from the same order; showOrderTotal later redraws it and may
        // add the weight cell.
        showOrderSettings(m)
        // The pickup section's visibility follows isReadyForPayment on the order.
        val result11 = m.isReadyForPayment()
        pickupSection.visibility = if (result11) View.VISIBLE else View.GONE
        // The pickup date cell uses the update date, compared with the current time in the
        // holder's time zone. If formatRelative returns a name, that name is the title and the
        // time of day is the value. If it returns null, the full formatted date is the title and
        // there is no value. With no update date and no relative name, the cell hides.
        val timeZone = TimeZoneHolder.Holder.INSTANCE.timeZoneProvider.timeZone
        val dateBeforeReading = Date()
        val dateNow = m.updateDate
        val localTimeDiffName = orderTextFormatter.formatRelative(dateNow, dateBeforeReading, timeZone)
        val localTimeDiffOrAbsoluteTime = if (localTimeDiffName == null) {
            dateNow?.let { Formatters.date.format(it) }
        } else if (dateNow != null) {
            Formatters.date.timeFormatter.format(dateNow)
        } else {
            null
        }
        val hasDate = localTimeDiffOrAbsoluteTime != null
        val text = localTimeDiffName ?: localTimeDiffOrAbsoluteTime
        val subtitle = if (localTimeDiffName == null) null else localTimeDiffOrAbsoluteTime
        pickupDateView.visibility = if (hasDate) View.VISIBLE else View.GONE
        pickupDateView.setTitleText(text, null)
        pickupDateView.setValueText(subtitle, null)
        // The pickup rate is formatted only when it passes y6_2.e; otherwise the cell shows the
        // method name with an empty value.
        val rate = pickupOrDelivery?.shippingRate
            ?.takeIf { y6_2.e(it) }
            ?.let { Formatters.price.apply(it) }
        val shippingMethodName = pickupOrDelivery?.shippingMethodName
        val isFieldEmpty = !shippingMethodName.isNullOrBlank()
        pickupTypeView.visibility = if (isFieldEmpty) View.VISIBLE else View.GONE
        pickupTypeView.setTitleText(shippingMethodName, null)
        pickupTypeView.setValueText(rate, null)
        val pickupDeliveryInfo = m.getItemsByStatus(OrderInfoSection.SHIPPING_INFO)
        pickupExtraFieldsView.visibility = if (pickupDeliveryInfo.isEmpty()) View.GONE else View.VISIBLE
        setOrderInfoItems(pickupExtraAdapter, pickupDeliveryInfo)
        val billingInfo = AppResources.getString(StringResources.order_details_billing_info)
        // Falls back to the generic billing info label when the payment method is null or blank.
        val billingName = m.paymentMethod.takeUnless { it.isNullOrBlank() } ?: billingInfo
        paymentMethodView.setTitleText(billingName, null)
        // A null external fulfillment flag counts as false. The helper texts need the flag plus a
        // referer id of exactly "AMAZON", while disabling the status, tracking and type cells
        // needs only the flag.
        val isExternalFulfillmentEnabled = m.externalFulfillment ?: false
        val isExternalSource = m.refererId == "AMAZON"
        if (isExternalFulfillmentEnabled && isExternalSource) {
            customerSection.setHelperText(StringResources.order_details_external_fulfillment_amazon_messaging_service)
        } else {
            customerSection.setHelperText(null)
        }
        if (isExternalFulfillmentEnabled && isExternalSource) {
            generalInfoSection.setHelperText(StringResources.order_details_order_status_external_fulfillment_status_disable)
        } else {
            generalInfoSection.setHelperText(null)
        }
        val result14 = !isExternalFulfillmentEnabled
        paymentStatusView.isEnabled = result14
        fulfillmentStatusView.isEnabled = result14
        shippingTrackingView.isEnabled = result14
        shippingTypeView.isEnabled = result14
        externalOrderSection.visibility =
            if (isExternalFulfillmentEnabled) View.VISIBLE else View.GONE
        // The title depends only on the referer, but the section itself is visible only for
        // externally fulfilled orders.
        val if2 = if (isExternalSource) {
            StringResources.order_details_amazon_external_order_section_title
        } else {
            StringResources.order_details_external_order_section_title
        }
        externalOrderSection.setTitle(if2)
        externalOrderIdView.setValueText(m.externalOrderId, null)
        showDate(externalShipDateView, m.latestShipDate)
        showDate(externalDeliveryDateView, m.latestDeliveryDate)
        val customerInfo = m.shippingPerson
        if (customerInfo != null) {
            val addressModel = AddressFormatter.formatPersonInfo(customerInfo, AddressFormatter.LineStyle.MULTILINE)
            contactData = ContactData(
                customerInfo.name,
                customerInfo.phone,
                customerInfo.email,
                addressModel,
            )
        }
        val billingInfo1 = m.billingPerson
        if (billingInfo1 != null) {
            AddressFormatter.formatPersonInfo(billingInfo1, AddressFormatter.LineStyle.MULTILINE)
            EcwidApplication.instance.getSystemService("clipboard") as ClipboardManager
        }
        // Hides the items section when there are no items; the list also receives the preorders
        // flag for its rows.
        orderItemsSection.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        orderItemsView.setItems(items, featureFlags.preorders.get())
        // Fills the summary rows from the order and the loaded tax data, one row type per call.
        orderSummaryView.let {
            it.setSubtotal(m.subtotal)
            it.setShipping(pickupOrDelivery)
            it.setTaxDetails(m.tax, data.taxes)
            val taxModel = data.taxes
            val taxModel2 = taxModel.taxes
            // Holds true when the tax list is null or empty. The total row's third argument is
            // true when there are taxes or when the handling fee value passes y6_2.e.
            val result18 = taxModel2?.isEmpty() ?: true
            val handlingFee = m.handlingFeeInfo
            it.setTotal(total, m.tax, !result18 || y6_2.e(handlingFee?.value))
            it.setDiscount(m.discount)
            it.setCoupon(m.discountCoupon, m.couponDiscount)
            it.setGiftCard(m.giftCardRedemption)
            it.setCustomSurcharges(m.customSurcharges)
            it.setHandlingFee(handlingFee)
        }

        val additionalInfoOfOrder = m.getItemsByStatus(OrderInfoSection.ADDITIONAL_INFO)
        val utmData = m.utmData
        // The source is resolved from UTM data only when that data exists; a null or blank result
        // hides the source cell.
        val orderSource = if (utmData != null) SourceResolver.resolveSource(utmData) else null
        val ipAddress = m.ipAddress
        val noIpAddress = ipAddress.isNullOrBlank()
        val affiliateId = m.affiliateId
        val noAffiliateId = affiliateId.isNullOrBlank()
        val isFieldModified2 = additionalInfoOfOrder.isEmpty()
        val noOrderSource = orderSource.isNullOrBlank()
        ViewUtils.setVisible(additionalExtraFieldsView, !isFieldModified2)
        setOrderInfoItems(additionalExtraAdapter, additionalInfoOfOrder)
        ipAddressView.setValueText(ipAddress, null)
        ViewUtils.setVisible(ipAddressView, !noIpAddress)
        affiliateIdView.setValueText(affiliateId, null)
        ViewUtils.setVisible(affiliateIdView, !noAffiliateId)
        orderSourceView.setValueText(orderSource, null)
        ViewUtils.setVisible(orderSourceView, !noOrderSource)
        // The additional info section shows if any of its four parts has content; for example, an
        // order with only an IP address still shows it.
        val hasData = !noIpAddress || !noAffiliateId || !isFieldModified2 || !noOrderSource
        ViewUtils.setVisible(additionalInfoSection, hasData)

        // The trace is stopped only for a visible fragment whose order id matches the holder's and
        // whose trace is still running. The neighbour count is the number of OrderDetailsFragment
        // instances in the parent fragment manager minus one; for example, three fragments give
        // "2". Clearing the trace afterwards means later redraws of the same order do not report
        // it again.
        if (isVisible) {
            val traceHolder = orderDetailsTrace
            val orderId = m.orderId
            if (traceHolder.orderId == orderId && traceHolder.trace != null) {
                val b12 = parentFragmentManager.fragments.filterIsInstance<OrderDetailsFragment>().size

                val c12 = orderDetailsTrace
                val neighbours = b12 - 1
                if (orderId == c12.orderId) {
                    c12.trace?.putAttribute("neighbours_count", neighbours.toString())
                    c12.trace?.stop()
                }
                c12.trace = null
            }
        }
    }

    /**
     * Replaces an adapter's items with the given order info items and redraws the whole list with
     * notifyDataSetChanged. A title containing "_msg_" is looked up with resolveMessage and kept
     * as the raw text when that returns null. The value comes from getDisplayValue. Because of
     * requireContext(), this must run while the fragment is attached, and an empty list clears the
     * adapter.
     */
    fun setOrderInfoItems(
        itemsAdapter: KeyValueAdapter,
        infoItems: List<OrderInfoItem>,
    ) {
        itemsAdapter.items = infoItems.map {
            val context = requireContext()
            var title = it.title
            // Titles carrying a message key are resolved to localized text
            if (title.contains("_msg_")) {
                val message = OrderInfoItem.resolveMessage(context, title)
                if (message != null) {
                    title = message
                }
            }
            KeyValueAdapter.KeyValueItem(title, it.getDisplayValue(requireContext()))
        }
        itemsAdapter.notifyDataSetChanged()
    }

    /**
     * Handles card menu selections by id. Sharing opens the share receipt screen and logs the tap.
     * Edit opens the editor when the orderEditor flag is on, otherwise asks the presenter's view
     * for the upgrade dialog, and logs the tap with feature_available set to the flag. Without a
     * presenter order nothing happens, logging included, and any other id is ignored.
     */
    override fun handlePositionChanged(newPosition: Int) {
        if (newPosition == ViewIds.menu_order_details_item_sharing) {
            val orderId = presenter.order?.orderId
            if (orderId != null) {
                Navigator.navigate(ShareReceiptFragmentFactory(orderId))
                val analytics = presenter.orderAnalytics
                analytics.analytics.trackEvent("share_button_tapped", analytics.defaultAnalyticsProperties)
            }
        } else if (newPosition == ViewIds.menu_order_details_item_edit) {
            val orderId = presenter.order?.orderId
            if (orderId != null) {
                val hasFlag = presenter.featureFlags.orderEditor.get()
                if (hasFlag) {
                    OpenEditorAction(presenter, orderId).run()
                } else {
                    presenter.view?.showEditorUpgrade()
                }
                val analytics = presenter.orderAnalytics
                val featureAvailable = "feature_available" to hasFlag.toString()
                analytics.analytics.trackEvent(
                    "order_edit_button_tapped",
                    analytics.defaultAnalyticsProperties,
                    featureAvailable,
                )
            }
        }
    }

    /**
     * Draws the shipping section: its extra fields, method with rate, address with map, directions
     * button and tracking cell, then decides the section's own visibility. Both showOrderState and
     * showOrderTotal call it.
     */
    fun showOrderSettings(c: Order) {
        val customer = c.shippingPerson
        val address = AddressFormatter.formatPersonInfo(customer, AddressFormatter.LineStyle.MULTILINE)
        val hasAddress = !address.isBlank()

        val trackingNumber = c.trackingNumber
        val hasTrackingNumber = !trackingNumber.isNullOrBlank()

        val pickup = c.shippingOption
        val hasPickup = pickup?.isPickup ?: false
        val enabled = featureFlags.shipmentTracking.get()

        val shippingModel = c.getItemsByStatus(OrderInfoSection.SHIPPING_INFO)
        // True when the shipping info list is empty; it hides that extra-field list and feeds the
        // section check below.
        val hasCustomerInfo = shippingModel.isEmpty()
        shippingExtraFieldsView.visibility = if (!hasCustomerInfo) View.VISIBLE else View.GONE

        setOrderInfoItems(shippingExtraAdapter, shippingModel)

        val shippingMethodName = pickup?.shippingMethodName

        // Unlike the pickup cell, the shipping rate is formatted whenever it is non-null.
        val result = pickup?.shippingRate?.let { Formatters.price.apply(it) }

        val hasShippingMethod = !shippingMethodName.isNullOrBlank()
        shippingTypeView.visibility = if (hasShippingMethod) View.VISIBLE else View.GONE
        shippingTypeView.setTitleText(shippingMethodName, null)
        shippingTypeView.setValueText(result, null)
        shippingAddressView.visibility = if (!hasAddress) View.GONE else View.VISIBLE
        shippingAddressView.addressText = address

        // Directions are offered only when the fulfillment type is exactly "DELIVERY".
        val isDelivery = pickup?.fulfillmentType == "DELIVERY"

        ViewUtils.setVisible(directionButton, isDelivery)
        shippingTrackingView.setValueText(trackingNumber, null)
        ViewUtils.setVisible(shippingTrackingView, hasTrackingNumber && enabled)
        // The section shows when the order is not a pickup and the type, address or tracking cell
        // is visible, or when the order is not ready for payment and has shipping extra fields.
        // For example, a pickup order with extra fields shows the section if isReadyForPayment is
        // false and hides it if that is true. The weight cell is not counted here.
        val hasExtraFieldsOnly = !c.isReadyForPayment() && !hasCustomerInfo
        val anyVisible = arrayOf<ConstraintLayout>(
            shippingTypeView,
            shippingAddressView,
            shippingTrackingView,
        ).any { it.visibility == View.VISIBLE }
        val showShipping = !hasPickup && anyVisible
        shippingSection.visibility = if (!showShipping && !hasExtraFieldsOnly) View.GONE else View.VISIBLE
    }

    /**
     * Opens the shipping labels upgrade dialog on the host activity.
     */
    override fun showLoading() {
        requireActivity().let {
            UpgradeDialogHelper.showUpgradeDialog(it, UpgradeDialogInfo.BuyShippingLabels)
        }
    }

    /**
     * Opens the web view screen with the given content and title through activityLauncher, so its
     * result reaches WebViewResultCallback; showAlert opens the same screen without waiting for a
     * result.
     */
    override fun showInfoDialog(title: String, content: String) {
        val intent = WebViewActivity.IntentFactory.createIntent(
            requireContext(),
            WebViewArgs(content, title),
        )
        activityLauncher.launch(intent)
    }

    /**
     * Builds the alert about reminders when push notifications are off; the message includes the
     * application name, and the positive button runs CustomerGroupClickListener with this
     * fragment.
     */
    override fun showAction() {
        val message = AppResources.formatter.getFormattedString(
            StringResources.Alert_OrderReminder_DisabledPushes_Description,
            "mobileAppName" to AppResources.getString(
                StringResources.application_name,
            ),
        )
        AlertDialogFactory.build(
            AlertDialogFactory.create(requireContext())
                .title(StringResources.Alert_OrderReminder_DisabledPushes_Title)
                .message(message)
                .positive(
                    StringResources.Alert_OrderReminder_DisabledPushes_Action,
                    CustomerGroupClickListener(this),
                ),
        ).show()
    }

    override fun showPrivateNoteUpgrade() {
        requireActivity().let {
            UpgradeDialogHelper.showUpgradeDialog(it, UpgradeDialogInfo.OrderPrivateNote)
        }
    }

    override fun showServerError() {
        // Shows the receipt server error through the shared message controller, fetched on each
        // access.
        messenger.showError(StringResources.error_order_receipt_server_error)
    }

    override fun showEditorUpgrade() {
        requireActivity().let {
            UpgradeDialogHelper.showUpgradeDialog(it, UpgradeDialogInfo.OrderEditor("order_edit"))
        }
    }

    /**
     * The Set state shows the reminder container with its text and hides the setup button; every
     * other state does the reverse. showOrderState reads both views when it decides whether the
     * customer note section is visible.
     */
    override fun showActionMenu(state: OrderDetailsPresenter.ReminderState) {
        val isReminderSet = state is OrderDetailsPresenter.ReminderState.Set
        ViewUtils.setVisible(setupReminderButton, !isReminderSet)
        ViewUtils.setVisible(reminderContainer, isReminderSet)
        if (isReminderSet) {
            reminderText.text = (state as OrderDetailsPresenter.ReminderState.Set).reminderText
        }
    }

    override fun showDeletedProductAlert() {
        messenger.showError(StringResources.OrderDetails_DeletedProduct_Alert)
    }

    /**
     * Forwards to the card's horizontal progress bar; nothing happens when there is no card
     * widget.
     */
    override fun setProgressVisible(visible: Boolean) {
        val cardWidget = cardLocator.cardWidget
        cardWidget?.setHorizontalProgressBarVisibleElseGone(visible)
    }

    override fun showAlert(title: String, message: String) {
        startActivity(
            WebViewActivity.IntentFactory.createIntent(
                requireContext(),
                WebViewArgs(message, title),
            ),
        )
    }

    /**
     * Hands the coordinates to the address cell, which places its map.
     */
    override fun showMap(coordinates: MapCoordinates) {
        shippingAddressView.mapCoordinates = coordinates
    }

    override fun hideLoading() {
        cardLocator.cardWidget?.setProgressVisibility(false)
    }

    // The presenter's names for the screen's own steps: loaded, refreshing, invoice error,
    // missing order, private notes unavailable, sync needing the network.
    override fun finishLoading() = hideLoading()

    override fun setRefreshing(z: Boolean) = setProgressVisible(z)

    override fun showProgress() = showServerError()

    override fun showEmpty() = showError()

    override fun close() = showPrivateNoteUpgrade()

    /**
     * Leaves through the activity's back dispatcher, so this acts like a back press, and nothing
     * happens when the fragment is detached.
     */
    override fun dismiss() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Dismisses only the dialog fragments in this fragment's child manager; dialogs shown
     * elsewhere stay open.
     */
    override fun dismissDialogs() {
        childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismiss() }
    }

    override fun showTitle(str: String) {
        cardLocator.cardWidget?.setTitle(str)
    }

    /**
     * onStart uses this id to mark the order viewed and to drop it from the pending ids.
     */
    override fun getOrderSource(): String {
        return argOrderId ?: "0"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.f_order_details, container, false)
    }

    override fun onDestroyView() {
        // The map is destroyed before super, while the bound address view still belongs to a live
        // view hierarchy.
        shippingAddressView.destroyMap()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        shippingAddressView.notifyLowMemory()
    }

    /**
     * The map pauses before super and resumes after it, mirroring the fragment's own pause and
     * resume.
     */
    override fun onPause() {
        shippingAddressView.pauseMap()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Clears the presenter's paused flag, which handleCardAction reads before starting a
        // receipt request.
        presenter.paused.set(false)
        shippingAddressView.resumeMap()
    }

    /**
     * Attaches the presenter before registering it on the EventBus and before any presenter call
     * that may reach the view. It then marks the order viewed, drops it from the pending ids,
     * starts sync collection and redraws any order the presenter already holds, so a returning
     * screen shows data without waiting for a reload.
     */
    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        EventBus.getDefault().register(presenter)
        val orderId = getOrderSource()
        OrdersModel.markAsViewed(orderId)
        OrdersModel.pendingOrderIds.remove(orderId)
        presenter.orderCollectionUpdateInfo()
        val activityInfo = ActionHandler(presenter)
        presenter.syncService.launchCollect(activityInfo)
        val order = presenter.order
        if (order != null) {
            presenter.showOrder(order)
        }
        shippingAddressView.startMap()
    }

    /**
     * Stops the map, tears the presenter down and disposes pending icon loads of the product rows,
     * so none of them complete into a stopped screen.
     */
    override fun onStop() {
        shippingAddressView.stopMap()
        presenter.onDestroy()
        orderItemsView.children.filterIsInstance<OrderProductItemView>().forEach { item ->
            item.iconLoader.pendingLoad?.dispose()
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardLocator.updateIndex(0)
        // A fresh screen passes an empty Bundle instead of null to the map.
        shippingAddressView.createMap(savedInstanceState ?: Bundle())
    }

    override fun hideProgress() {
        cardLocator.cardWidget?.hideHorizontalProgressBar()
    }

    override fun showCopiedToast() {
        Toast.makeText(context, StringResources.product_action_response_info, Toast.LENGTH_LONG).show()
    }

    /**
     * Returns the bound scroll view; it is set once findToolbar has run, despite the nullable
     * return type.
     */
    override fun getScrollView(): NestedScrollView? {
        return scrollView
    }

    /**
     * Redraws the shipping section with showOrderSettings, then shows the weight cell when total
     * is non-null and passes y6_2.e. showOrderSettings does not count the weight cell, so for a
     * non-pickup order whose only shipping data is a weight, the section is made visible here.
     */
    override fun showOrderTotal(model: Order, total: Double?) {
        showOrderSettings(model)
        val shouldBeVisible = total != null && y6_2.e(total)
        val result = "${Formatters.weight.numberFormatter.format(total)} ${WeightUnits.unit}"
        shippingWeightView.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
        shippingWeightView.setValueText(result, null)
        val shouldShow = model.shippingOption?.isPickup ?: false
        if (!shouldShow && shouldBeVisible) {
            ViewUtils.setVisibility(View.VISIBLE, shippingSection)
        }
    }

    override fun showError() {
        cardLocator.cardWidget?.showError()
    }

    /**
     * Starts the receipt print action. Progress shows while the shared request flag is set or the
     * presenter is paused. A request starts only with an order id and when not paused.
     * compareAndSet turns the flag from false to true, so a tap while it is true starts nothing,
     * and this method never sets it back. The fetch runs on the io scheduler and its result or
     * error is delivered on the main thread. The tap is logged whenever an order id exists and the
     * presenter is not paused, even if no new request starts.
     */
    override fun handleCardAction() {
        val view = presenter.view
        val paused = presenter.paused
        val ordersModel = OrdersModel
        if (view != null) {
            view.setProgressVisible(ordersModel.listsInitialized.get() || paused.get())
        }
        val orderId = presenter.order?.orderId
        if (orderId != null && !paused.get()) {
            // Only one receipt request runs at a time
            if (ordersModel.listsInitialized.compareAndSet(false, true)) {
                val onLoadedListener = PostOrderLoadedOrCountLambda(orderId, 0)
                val onCountSingleNews = PostErrorEventLambda(orderId)
                Single.fromCallable(InvoiceFetcher(ordersModel.ordersRepository, orderId)::invoke)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onLoadedListener::invoke, onCountSingleNews::invoke)
            }
            presenter.orderAnalytics.analytics.trackEvent(
                "print_button_tapped",
                "screen_name" to AnalyticsScreen.ORDER_DETAILS.screenName,
            )
        }
    }

    override fun refreshOrder() {
        // Clears pending presenter subscriptions before loading, so an older load cannot deliver
        // after the new one starts; it then launches the shared refresh in the coordinator's
        // scope.
        presenter.subscriptions.clear()
        presenter.loadOrder()
        refreshCoordinator.scopeProvider.scope.launch { refreshCoordinator.refresh() }
    }
}
