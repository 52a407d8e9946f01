/*
 * Shows one customer's details screen: a collapsing app bar with the name and an order summary
 * above a tabbed pager, driven by CustomerViewModel state and one-off ContactAction commands.
 * createBinding builds a CollapsingTabsBinding, then initViews and setupViews add listeners, start
 * collectors that link two activity-scoped view models to this fragment's view model, and attach
 * the pager to its tabs. render maps each view state onto the header and loading views, and
 * handleCommand turns contact actions into clipboard writes, messages or external intents.
 * AppBarOffsetListener records the app bar's collapse offset, which getScrollOffset exposes, while
 * scrollTo moves the app bar directly. The view fields are LazyViewProperty delegates that use the
 * small property objects to pick each view out of the binding.
 */
package com.ecwid.android.features.customers.details.impl.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.uikit.widgets.LoaderOverlay
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.analytics.Analytics2
import app.analytics.Screen2
import arguments.BooleanArgument
import arguments.LongArgument
import app.billing.ui.UpgradeFlowStep
import app.core2.UriHelper
import app.contacts.CustomerContact.ContactType
import app.customer5.ContactAction
import app.customer5.CustomerDetailsViewState
import app.customer5.CustomerDetailsViewState.LoadingState
import app.customer5.CustomerViewModel
import viewbinding.CollapsingTabsBinding
import delegates.LazyViewProperty
import feature.R
import app.analytics4.OrderSummaryFormatter
import io.sentry.hints.o_2
import kotlinx.coroutines.launch
import app.ui.window.UiMessages
import app.modal2.NavigatorType
import navigation.Navigator
import app.customer.nav.CustomerEditorDestination
import app.customer.nav.EditCustomerDestination
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.transition2.ResourceResolver
import customers3.ActivityLauncher
import customers3.CustomerLongClickListener
import customers3.CustomerPagerAdapter
import customers3.CustomerTabConfigurator
import customers3.DetailsStartCollector
import customers3.EventsStartCollector
import customers3.ToolbarInsetsListener
import app.order.address.CardWidgetLocator
import app.order.address.PositionListener
import app.order.address.ScrollAccess
import app.network2.CustomerSync
import strings.StringResources
import views.setVisible

class CustomerDetailsFragment : BaseMvvmFragment<CustomerDetailsViewState, ContactAction, CustomerViewModel, ViewBinding>(), PositionListener, ScrollAccess {

    companion object {}

    /**
     * Falls back to 0L when the argument is absent, and that value still reaches the view model's
     * parameters.
     */
    private val argCustomerId: Long by LongArgument("customer_id", 0L)

    private val argShowOrdersFirst: Boolean by BooleanArgument("show_orders_first", false)

    /**
     * Each view field below resolves through a property object that casts the binding to
     * CollapsingTabsBinding, so it depends on createBinding returning that type.
     */
    private val contentViewGroup: CoordinatorLayout? by LazyViewProperty(ContentViewGroupProperty)

    private val loaderOverlay: LoaderOverlay? by LazyViewProperty(LoaderOverlayProperty)

    private val progressIndicator: ProgressBar? by LazyViewProperty(ProgressIndicatorProperty)

    private val appBarLayout: AppBarLayout? by LazyViewProperty(AppBarLayoutProperty)

    private val collapsingToolbarLayout: CollapsingToolbarLayout? by LazyViewProperty(CollapsingToolbarLayoutProperty)

    private val viewPager: ViewPager2? by LazyViewProperty(ViewPagerProperty)

    private val tabLayout: TabLayout? by LazyViewProperty(TabLayoutProperty)

    private val nameTextView: TextView? by LazyViewProperty(NameTextViewProperty)

    private val salesTextView: TextView? by LazyViewProperty(SalesTextViewProperty)

    /**
     * Kept so the adapter created in setupViews stays referenced while the pager uses it.
     */
    private var pagerAdapter: CustomerPagerAdapter? = null

    /**
     * Koin builds the view model with the customer id as its parameter, so the id argument must be
     * set before the first access.
     */
    override val viewModel by viewModel<CustomerViewModel> {
        parametersOf(argCustomerId)
    }

    /**
     * Scoped to the activity rather than this fragment, so other fragments in the same activity
     * share the instance. Being lazy, it must first be read after the fragment is attached,
     * because requireActivity throws otherwise.
     */
    private val detailsViewModel by lazy {
        ViewModelProvider(requireActivity())[CustomerDetailsViewModel::class.java]
    }

    private val ordersViewModel by lazy {
        ViewModelProvider(requireActivity())[CustomerEditorDestination::class.java]
    }

    /** Also read by the tab titles (CustomerTabConfigurator). */
    @JvmField val stringResources: Lazy<ResourceResolver> = inject()

    /**
     * Built lazily because it takes this fragment, and its first use is the first offset callback.
     */
    private val appBarOffsetHandler by lazy { CardWidgetLocator(this) }

    private val appBarOffsetListener by lazy { AppBarOffsetListener() }

    private val contactActions by inject<ActivityLauncher>()

    private val formatter by inject<OrderSummaryFormatter>()

    private val reviewPrompt by inject<UpgradeFlowStep>()

    /**
     * Runs with the binding from createBinding, so the cast always succeeds for this fragment.
     */
    override fun initViews(binding: ViewBinding) {
        binding as CollapsingTabsBinding
        // Passing null clears any insets listener on the collapsing toolbar.
        collapsingToolbarLayout?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        appBarLayout?.addOnOffsetChangedListener(appBarOffsetListener)
        val detailsOwner = viewLifecycleOwner
        // Each collector runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and started again for each new view.
        detailsOwner.lifecycleScope.launch { DetailsStartCollector(detailsOwner, detailsViewModel, viewModel).collect() }
        val ordersOwner = viewLifecycleOwner
        ordersOwner.lifecycleScope.launch { EventsStartCollector(ordersOwner, ordersViewModel, viewModel).collect() }
        nameTextView?.setOnLongClickListener(CustomerLongClickListener(this))
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: ViewBinding) {
        binding as CollapsingTabsBinding
        pagerAdapter = CustomerPagerAdapter(this)
        viewPager?.let { pager ->
            pager.adapter = pagerAdapter
            tabLayout?.let { tabs ->
                TabLayoutMediator(tabs, pager, CustomerTabConfigurator(this)).attach()
            }
            // Jumps to the second page only on a fresh start. After recreation the pager keeps the
            // page it restores, and false skips the scroll animation.
            if (argShowOrdersFirst && savedInstanceState == null) {
                pager.setCurrentItem(1, false)
            }
        }
        progressIndicator?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, ToolbarInsetsListener(this, it))
        }
    }

    /**
     * Each command is a one-off effect from the view model. Every branch either shows a message,
     * starts an activity through contactActions, or records a non-fatal error.
     */
    override fun handleCommand(command: ContactAction) {
        when (command) {
            is ContactAction.CopyToClipboard -> {
                val clip = ClipData.newPlainText("contact", command.value)
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(clip)
                UiMessages.showMessage(StringResources.product_action_response_contact_success)
            }
            is ContactAction.OpenAsLink -> {
                // Kotlin takes the first matching branch, so the specific ContactTypeGroup kinds
                // must stay above the generic ContactTypeGroup branch, or they would open as plain
                // URLs.
                when (val type = command.type) {
                    is ContactType.ContactTypeGroup.ViberKind -> {
                        val rawPhoneNumber = command.contact
                        val number = if (rawPhoneNumber.startsWith('+')) {
                            rawPhoneNumber.drop(1)
                        } else {
                            rawPhoneNumber
                        }
                        val uri = Uri.parse("viber://chat?number=$number")
                        // setPackage limits the intent to that one app. If no activity resolves
                        // it, the intent is replaced by a plain web link.
                        var intent = Intent(Intent.ACTION_VIEW, uri).setPackage("com.viber.voip")
                        if (intent.resolveActivity(requireActivity().packageManager) == null) {
                            val websiteUri = Uri.parse("https://viber.com")
                            intent = Intent(Intent.ACTION_VIEW, websiteUri)
                        }
                        contactActions.startActivitySafely(requireActivity(), intent)
                    }
                    is ContactType.ContactTypeGroup.WhatsappKind -> {
                        val number = command.contact
                        val uri = Uri.parse("https://wa.me/$number")
                        contactActions.startActivitySafely(requireActivity(), Intent(Intent.ACTION_VIEW, uri))
                    }
                    is ContactType.ContactTypeGroup.TelegramKind -> {
                        val contact = command.contact
                        // A purely numeric contact is a phone number, anything else is a link or user name
                        val uri = if (Regex("\\d+").matches(contact)) {
                            Uri.parse("https://t.me/+$contact")
                        } else {
                            UriHelper.parseUrl(contact)
                        }
                        contactActions.startActivitySafely(requireActivity(), Intent(Intent.ACTION_VIEW, uri))
                    }
                    is ContactType.OtherKinds, is ContactType.ContactTypeGroup, is ContactType.SocialKinds -> {
                        val uri = UriHelper.parseUrl(command.contact)
                        contactActions.startActivitySafely(requireActivity(), Intent(Intent.ACTION_VIEW, uri))
                    }
                    // These kinds are never opened as links. The call is only recorded as a
                    // non-fatal error and nothing is shown to the user.
                    ContactType.EmailKind, ContactType.PhoneKind, ContactType.UnknownKind -> {
                        NonFatalExceptionsManager.recordNonFatal(IllegalStateException("App tried to open contact of type $type as a link"))
                    }
                }
            }
            is ContactAction.PerformCall -> contactActions.startActivitySafely(requireActivity(), Intent(Intent.ACTION_DIAL, Uri.parse("tel:${command.phone}")))
            is ContactAction.SendSms -> contactActions.startActivitySafely(requireActivity(), Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${command.phone}")))
            is ContactAction.SendEmail -> {
                // A null or blank name picks the greeting without a name. The next check compares
                // keys to choose getString, or getFormattedString filled with the name.
                val greetingStringKey = if (command.name.isNullOrBlank()) StringResources.customer_no_name_mail_greeting else StringResources.customer_mail_greeting
                val greeting = if (greetingStringKey == StringResources.customer_no_name_mail_greeting) {
                    stringResources.value.getString(greetingStringKey)
                } else {
                    stringResources.value.getFormattedString(greetingStringKey, command.name)
                }
                // The "mailto:" data with ACTION_SENDTO targets email apps, and the address goes
                // in EXTRA_EMAIL as an array, as that extra expects.
                contactActions.startActivitySafely(requireActivity(), Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(command.email))
                    putExtra(Intent.EXTRA_TEXT, greeting)
                })
            }
            ContactAction.ShowUpdatingError -> {
                UiMessages.showMessage(StringResources.error_order_couldnt_save_changes)
            }
            ContactAction.ShowCustomerGroupsUpgradeDialog -> {
                reviewPrompt.showUpgradeDialog(requireActivity())
            }
            ContactAction.ShowCustomerTaxExemptionUpgradeDialog -> {
                reviewPrompt.onBillingResolved(requireActivity())
            }
            ContactAction.ShowCustomerPrivateNoteUpgradeDialog -> {
                reviewPrompt.restoreBillingState(requireActivity())
            }
        }
    }

    /**
     * Called for every state. When ordersInfo is null, the sales text keeps whatever it showed
     * before.
     */
    override fun render(viewState: CustomerDetailsViewState) {
        nameTextView?.text = viewState.displayName
        viewState.ordersInfo?.let { info ->
            salesTextView?.text = formatter.formatOrderSummary(info.ordersSum, info.ordersCount.toInt())
        }
        // FETCHING shows only the progress bar and hides the content. UPDATING keeps the content
        // visible with the overlay on top, and any other state shows the content alone.
        progressIndicator?.setVisible(viewState.loadingState == LoadingState.FETCHING)
        contentViewGroup?.setVisible(viewState.loadingState != LoadingState.FETCHING)
        loaderOverlay?.setVisible(viewState.loadingState == LoadingState.UPDATING)
    }

    /**
     * The position is compared against menu item ids, so a value matching neither id does nothing.
     */
    override fun handlePositionChanged(position: Int) {
        when (position) {
            R.id.menu_details_item_sharing -> {
                // The log and the analytics event are sent even when getCustomer returns null and
                // nothing is shared.
                viewModel.logger.log("onShareClick")
                Analytics2.logEvent("share_button_tapped", "screen_name" to Screen2.CUSTOMER_DETAILS.screenName)
                viewModel.getCustomer()?.let { customer ->
                    CustomerSync.shareCustomerVcard(customer)
                }
            }
            R.id.menu_details_item_edit -> {
                viewModel.logger.log("onEditCustomerClicked")
                viewModel.getCustomer()?.let { customer ->
                    Navigator.forType(NavigatorType.MODAL)
                        .navigate(EditCustomerDestination(customer.customerId))
                }
            }
        }
    }

    /**
     * A positive collapse distance, last set by the offset listener, and 0 before any callback.
     */
    override fun getScrollOffset(): Int = appBarOffsetListener.offset

    override fun scrollTo(verticalOffsetDelta: Int) {
        // offsetTopAndBottom shifts the app bar by the delta in pixels relative to where it is
        // now.
        appBarLayout?.offsetTopAndBottom(verticalOffsetDelta)
    }

    /**
     * Logs a back click and pops the navigator.
     */
    override fun setupLayout() {
        viewModel.logger.log("onNavigationBackClick")
        Navigator.back()
    }

    /**
     * Inflated without attaching to the container. Each required view is checked in turn, and the
     * first null result ends the chain and falls through to the throw below.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_customer_details, container, false)
        // Id of the view being looked up, reported when that view is missing
        var missingId = R.id.fragment_customer_details_app_bar
        val appBar = o_2.a(missingId, view) as AppBarLayout?
        if (appBar != null) {
            missingId = R.id.fragment_customer_details_collapsing_toolbar_layout
            val collapsingToolbar = o_2.a(missingId, view) as CollapsingToolbarLayout?
            if (collapsingToolbar != null) {
                missingId = R.id.fragment_customer_details_content_coordinator_layout
                val coordinator = o_2.a(missingId, view) as CoordinatorLayout?
                if (coordinator != null) {
                    missingId = R.id.fragment_customer_details_loader_overlay
                    val overlay = o_2.a(missingId, view) as LoaderOverlay?
                    if (overlay != null) {
                        missingId = R.id.fragment_customer_details_name
                        val title = o_2.a(missingId, view) as TextView?
                        if (title != null) {
                            missingId = R.id.fragment_customer_details_plan_cell_plan_info_content
                            // This view is not kept in the binding but still has to be present.
                            if ((o_2.a(missingId, view) as LinearLayout?) != null) {
                                missingId = R.id.fragment_customer_details_progress
                                val progressBar = o_2.a(missingId, view) as ProgressBar?
                                if (progressBar != null) {
                                    missingId = R.id.fragment_customer_details_sales
                                    val subtitle = o_2.a(missingId, view) as TextView?
                                    if (subtitle != null) {
                                        missingId = R.id.fragment_customer_details_tab_layout
                                        val tabs = o_2.a(missingId, view) as TabLayout?
                                        if (tabs != null) {
                                            missingId = R.id.fragment_customer_details_view_pager
                                            val pager = o_2.a(missingId, view) as ViewPager2?
                                            if (pager != null) {
                                                // The root must be a FrameLayout, or this cast
                                                // throws.
                                                return CollapsingTabsBinding(
                                                    view as FrameLayout,
                                                    appBar,
                                                    collapsingToolbar,
                                                    coordinator,
                                                    overlay,
                                                    title,
                                                    progressBar,
                                                    subtitle,
                                                    tabs,
                                                    pager
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name for the message, so the error
        // names the view that failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Used by LazyViewProperty to select one view from the binding. Each object below follows the
     * same pattern for its own field.
     */
    private object ContentViewGroupProperty : Function1<ViewBinding, CoordinatorLayout> {

        override fun invoke(input: ViewBinding): CoordinatorLayout {
            return (input as CollapsingTabsBinding).coordinator
        }
    }

    private object LoaderOverlayProperty : Function1<ViewBinding, LoaderOverlay> {

        override fun invoke(input: ViewBinding): LoaderOverlay {
            return (input as CollapsingTabsBinding).loaderOverlay
        }
    }

    private object ProgressIndicatorProperty : Function1<ViewBinding, ProgressBar> {

        override fun invoke(input: ViewBinding): ProgressBar {
            return (input as CollapsingTabsBinding).progressBar
        }
    }

    private object AppBarLayoutProperty : Function1<ViewBinding, AppBarLayout> {

        override fun invoke(input: ViewBinding): AppBarLayout {
            return (input as CollapsingTabsBinding).appBar
        }
    }

    private object CollapsingToolbarLayoutProperty : Function1<ViewBinding, CollapsingToolbarLayout> {

        override fun invoke(input: ViewBinding): CollapsingToolbarLayout {
            return (input as CollapsingTabsBinding).collapsingToolbar
        }
    }

    private object ViewPagerProperty : Function1<ViewBinding, ViewPager2> {

        override fun invoke(input: ViewBinding): ViewPager2 {
            return (input as CollapsingTabsBinding).viewPager
        }
    }

    private object TabLayoutProperty : Function1<ViewBinding, TabLayout> {

        override fun invoke(input: ViewBinding): TabLayout {
            return (input as CollapsingTabsBinding).tabLayout
        }
    }

    private object NameTextViewProperty : Function1<ViewBinding, TextView> {

        override fun invoke(input: ViewBinding): TextView {
            return (input as CollapsingTabsBinding).title
        }
    }

    private object SalesTextViewProperty : Function1<ViewBinding, TextView> {

        override fun invoke(input: ViewBinding): TextView {
            return (input as CollapsingTabsBinding).subtitle
        }
    }

    /**
     * Inner class so it can reach appBarOffsetHandler of the enclosing fragment.
     */
    private inner class AppBarOffsetListener : AppBarLayout.OnOffsetChangedListener {

        var offset: Int = 0
            private set

        /**
         * AppBarLayout reports 0 when fully expanded and negative values while collapsing. For
         * example, -120 is stored as 120 and passed on to updateIndex.
         */
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            offset = -verticalOffset
            appBarOffsetHandler.updateIndex(offset)
        }
    }
}
